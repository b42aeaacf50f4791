/*
 * Routes the app at startup: with a current Facebook access token it opens MainActivity, otherwise
 * LaunchActivity, and it finishes itself in both cases so Back never returns here.
 */
package com.talritix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.talritix.ui.activity.launch.LaunchActivity;
import com.talritix.ui.activity.main.MainActivity;

public class SplashActivity extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (!isLoggedIn())
        {
            // go to Login Screen
            Intent signUpIntent = new Intent(SplashActivity.this, LaunchActivity.class);
            startActivity(signUpIntent);
            finish();
        } else {
            // go to Main Screen
            Intent mainActivityIntent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(mainActivityIntent);
            finish();
        }

    }

    /**
     * Any non-null current token counts as logged in; expiry is not checked here.
     */
    public boolean isLoggedIn() {
        return AccessToken.getCurrentAccessToken() != null;
    }

}
