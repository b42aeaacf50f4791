// Stand-in for the Facebook login SDK (sign-in service): only the members this app calls.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONObject;

/**
 * A Graph API request answered locally, never over the network. Every request completes
 * asynchronously on the main thread. A "/me" request answers with the account handed to
 * {@link LoginManager#standInAccount(JSONObject)} when the token belongs to it, and with a null
 * object otherwise; any other request answers with an empty JSON object.
 */
public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final Callback callback;
    private GraphJSONObjectCallback meCallback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        GraphRequest request = new GraphRequest(accessToken, "me", null, HttpMethod.GET, null);
        request.meCallback = callback;
        return request;
    }

    /** The stand-in answers every field it has, whatever is asked for. */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                complete();
            }
        });
    }

    private void complete() {
        if (meCallback != null) {
            JSONObject profile = LoginManager.standInAccount();
            boolean matches = profile != null && accessToken != null
                    && profile.optString("id").equals(accessToken.getUserId());
            JSONObject object = matches ? profile : null;
            meCallback.onCompleted(object, new GraphResponse(object));
        } else if (callback != null) {
            callback.onCompleted(new GraphResponse(new JSONObject()));
        }
    }
}
