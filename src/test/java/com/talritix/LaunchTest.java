/*
 * Covers LaunchActivity's Facebook sign-in. The account handed to LoginManager.standInAccount
 * supplies the profile the login button receives. When a profile is present the user is posted to
 * the server, stored in preferences and Main is started. When the account is cleared right after
 * the click, sign-in ends with the token and stored keys removed, no server user and no next
 * screen.
 */
package com.talritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.talritix.ui.activity.launch.LaunchActivity;
import com.talritix.ui.activity.main.MainActivity;
import com.talritix.utils.UtilShared;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Signing in with Facebook stores the user on the server and opens Main; no profile logs out. */
public class LaunchTest extends AppTestBase {

    /**
     * A Graph-style profile: id 500, full name, first name, gender, birthday and a nested picture
     * URL, as the assertions below expect the app to map them.
     */
    private static final String PROFILE = "{\"id\":\"500\",\"name\":\"Bob Brown\",\"first_name\":\"Bob\","
            + "\"gender\":\"male\",\"birthday\":\"01/02/1990\","
            + "\"picture\":{\"data\":{\"url\":\"http://pics.example/bob.jpg\"}}}";

    @Test
    public void loginStoresUserAndOpensMain() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        LoginManager.standInAccount(new JSONObject(PROFILE));
        launch.findViewById(R.id.login_button).performClick();
        waitFor(() -> users().contains("\"fbid\":\"500\""));

        String users = users();
        // The server name is the first_name, full_name is the profile's name, and middle_name is
        // empty because the profile has none.
        assertTrue(users, users.contains("\"name\":\"Bob\",\"middle_name\":\"\",\"full_name\":\"Bob Brown\","
                + "\"fbid\":\"500\",\"gender\":\"male\""));
        assertTrue(users, users.contains("\"picurl\":\"http://pics.example/bob.jpg\""));
        assertEquals("500", UtilShared.getStringPreference(app, "fbid"));
        assertEquals("Bob", UtilShared.getStringPreference(app, "profileName"));
        // A male profile is stored with matchwith female.
        assertEquals("female", UtilShared.getStringPreference(app, "matchwith"));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noProfileLogsOutAndAsksToLoginAgain() throws Exception {
        // Stored keys from an earlier sign-in, which the failed login must remove.
        UtilShared.setStringPreference(app, "fbid", "500");
        UtilShared.setStringPreference(app, "matchwith", "female");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        LoginManager.standInAccount(new JSONObject(PROFILE));
        launch.findViewById(R.id.login_button).performClick();
        // Clearing the account right after the click leaves the sign-in with no profile to read.
        LoginManager.standInAccount(null);
        waitFor(() -> AccessToken.getCurrentAccessToken() == null);

        assertFalse(UtilShared.contains(app, "fbid"));
        assertFalse(UtilShared.contains(app, "matchwith"));
        // The progress dialog was created with the re-login message but must already be dismissed.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please login again.", shadowOf(dialog).getMessage().toString());
        assertFalse(dialog.isShowing());
        assertNull(AccessToken.getCurrentAccessToken());
        assertNull(shadowOf(launch).getNextStartedActivity());
        // An empty array proves no user was posted to the server.
        assertEquals("[]", users());
    }
}
