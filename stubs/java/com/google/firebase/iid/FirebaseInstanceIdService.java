// Stand-in for Firebase Instance ID (token service): only the members this app calls.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base for the app's token service. When started it reports the token once through
 * {@link #onTokenRefresh()}, as Firebase does when it issues a token.
 */
public class FirebaseInstanceIdService extends Service {

    private boolean tokenReported;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!tokenReported) {
            tokenReported = true;
            onTokenRefresh();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
