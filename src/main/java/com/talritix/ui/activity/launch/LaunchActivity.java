/*
 * Hosts the login screen and is the LaunchActivityView the injected presenter calls back. A user
 * already holding an access token goes straight to MainActivity. After a login whose profile was
 * read, goToMainWithGender registers the user remotely, stores profile values in preferences and
 * opens the main screen; an incomplete profile leads to removeUserGoToLogin, which clears stored
 * keys and revokes permissions. Login results reach the SDK through onActivityResult and the
 * CallbackManager made in onCreate.
 */
package com.talritix.ui.activity.launch;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.talritix.R;
import com.talritix.model.User;
import com.talritix.ui.activity.main.MainActivity;
import com.talritix.utils.UtilShared;
import com.talritix.utils.UtilsRetrofit;

import dagger.android.support.DaggerAppCompatActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class LaunchActivity extends DaggerAppCompatActivity implements LaunchActivityView
{

    CallbackManager callbackManager;
    LoginButton loginButton;

    @Inject LaunchActivityPresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState)
    {

        // The SDK and callbackManager are prepared first; the button registration below needs
        // callbackManager.
        FacebookSdk.sdkInitialize(getApplicationContext());

        callbackManager = CallbackManager.Factory.create();

        // DaggerAppCompatActivity injects presenter inside this call, so presenter may be used
        // only after it.
        super.onCreate(savedInstanceState);

        presenter.onViewAttached(this);

        setContentView(R.layout.activity_main);

        Animation spinAnim = AnimationUtils.loadAnimation(this, R.anim.constant_spin);
        View fbPicture = findViewById(R.id.facebookPicture);
        fbPicture.startAnimation(spinAnim);

        // An existing token makes goToMainPage finish this activity, but the rest of onCreate
        // still runs on the finishing instance.
        if (isLoggedIn()) {
            goToMainPage();
        }
        loginButton = findViewById(R.id.login_button);
        presenter.registerCallback(loginButton, callbackManager);

        // Logs the Base64 SHA digest of each signing certificate, the key hash format used by
        // Facebook login setup; a missing package or algorithm is silently ignored.
        try
        {
            PackageInfo info;
            info = getPackageManager().getPackageInfo("com.talritix", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String sign = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("KeyHash:", sign);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
        FacebookSdk.sdkInitialize(getApplicationContext());
        Log.d("AppLog", "key:" + FacebookSdk.getApplicationSignature(this));
    }

    /**
     * Adds the locale country code and stored fcmid, sends the user to the server, then saves fbid
     * (read by ChatActivity) and the other profile preferences before leaving.
     */
    @Override public void goToMainWithGender(User user)
    {
        user.setCountry_code(getResources().getConfiguration().locale.getCountry());
        user.setFcmid(UtilShared.getStringPreference(LaunchActivity.this, "fcmid"));
        UtilsRetrofit.newInstance().insertUser(user);

        // Only male maps to female; any other gender, including null, maps to all.
        String matchWith = "all";

        if ("male".equals(user.getGender()))
        {
            matchWith = "female";
        }

        UtilShared.setStringPreference(LaunchActivity.this, "fbid", user.getFbid());
        UtilShared.setStringPreference(LaunchActivity.this, "profileName", user.getName());
        UtilShared.setStringPreference(LaunchActivity.this, "matchwith", matchWith);
        UtilShared.setStringPreference(LaunchActivity.this, "countrycode", user.getCountry_code());
        UtilShared.setStringPreference(LaunchActivity.this, "birthday", user.getBirthday());

        goToMainPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands login results to callbackManager so the presenter's FacebookCallback fires;
        // without this the login button never reports success.
        if (callbackManager.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
    }

    public void goToMainPage()
    {
        Intent mainActivityIntent = new Intent(LaunchActivity.this, MainActivity.class);
        // CLEAR_TOP plus finish keeps the login screen off the back stack.
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainActivityIntent.putExtra("name", 0);
        startActivity(mainActivityIntent);
        finish();
    }

    public boolean isLoggedIn() {
        return AccessToken.getCurrentAccessToken() != null;
    }

    /**
     * Clears stored profile keys and shows a non-cancelable message. With a token, a Graph DELETE
     * on /me/permissions revokes the app's permissions and its callback logs out and dismisses the
     * message; without one the message stays on screen.
     */
    @Override public void removeUserGoToLogin()
    {
        UtilShared.removeKey(this, "normalpicpath");
        UtilShared.removeKey(this, "matchwith");
        UtilShared.removeKey(this, "fbid");
        UtilShared.removeKey(this, "normalpicurl");
        UtilShared.removeKey(this, "normalpicpath");
        final ProgressDialog progressDialog = new ProgressDialog(LaunchActivity.this);
        progressDialog.setMessage("Please login again.");
        progressDialog.setCancelable(false);
        progressDialog.setInverseBackgroundForced(false);
        progressDialog.show();
        if (AccessToken.getCurrentAccessToken() == null) {
            return;
        }
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, response -> {
            LoginManager.getInstance()
                    .logOut();
            progressDialog.dismiss();
        }).executeAsync();
    }



}
