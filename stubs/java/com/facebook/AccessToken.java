// Stand-in for the Facebook login SDK (sign-in service): only the members this app calls.
package com.facebook;

/** The signed-in user's token; the stand-in only keeps the user id, in memory for the process. */
public class AccessToken {

    private static volatile AccessToken current;

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
