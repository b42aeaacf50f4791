// Stand-in for the Facebook login SDK (sign-in service): only the members this app calls.
package com.facebook.login;

import com.facebook.AccessToken;

import org.json.JSONObject;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private static volatile JSONObject standInProfile;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * Stand-in only, not part of the Facebook SDK: a test or the start command hands the account
     * that a click signs in. The profile holds the Graph fields the app reads (id, name,
     * first_name, gender, birthday, picture.data.url); the next LoginButton click signs in as
     * profile's "id" and "/me" requests for that id answer with this profile. Null means no
     * account, so a click reports a cancelled login.
     */
    public static void standInAccount(JSONObject profile) {
        standInProfile = profile;
    }

    /** Stand-in only: the account last handed to {@link #standInAccount(JSONObject)}, or null. */
    public static JSONObject standInAccount() {
        return standInProfile;
    }
}
