/*
 * Handles Firebase Instance ID token refreshes. It reads the new token and stores it under
 * "FcmToken" in the default shared preferences. It then stores it again through UtilShared under
 * "fcmid" and sends it through UtilsRetrofit.updateFcmID, paired with the "fbid" value kept by
 * UtilShared. The local save runs before the server update, and the two stores are separate keys.
 */
package com.talritix.background_services.service;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.talritix.utils.UtilShared;
import com.talritix.utils.UtilsRetrofit;

public class FCMTokenService extends FirebaseInstanceIdService {

    private static final String TAG = "FCMTokenService";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        saveTokenToLocal(refreshedToken);
        Log.d("INFO", "FCM token refreshed");
        sendRegistrationToServer(refreshedToken);
    }

    private void saveTokenToLocal(String refreshedToken) {
        SharedPreferences.Editor editor = getPrefManager().edit();
        editor.putString("FcmToken", refreshedToken);
        editor.apply();
    }

    private void sendRegistrationToServer(String refreshedToken) {
        UtilShared.setStringPreference(getApplicationContext(), "fcmid", refreshedToken);
        // The fbid is read at the moment of the refresh, so the server receives whatever value
        // UtilShared holds for "fbid" at that time, alongside the new token.
        UtilsRetrofit.newInstance().updateFcmID(UtilShared.getStringPreference(getApplicationContext(), "fbid"), refreshedToken);
    }

    private SharedPreferences getPrefManager() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }

}
