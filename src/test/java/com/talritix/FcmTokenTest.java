/*
 * Checks the FCM token service end to end: with user 100 on the server and the fbid stored
 * locally, starting the service must put the Firebase token into that user's record and save it
 * locally under both FcmToken in the default preferences and fcmid in the app's preferences.
 */
package com.talritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.talritix.background_services.service.FCMTokenService;
import com.talritix.utils.UtilShared;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A refreshed FCM token is saved locally and sent to the backend for the signed-in user. */
public class FcmTokenTest extends AppTestBase {

    @Test
    public void refreshedTokenIsSavedAndSent() throws Exception {
        // The server user and the local fbid must both exist before the service starts, because
        // the token is expected in the record of user 100.
        addUser("100", "Ada", "male");
        UtilShared.setStringPreference(app, "fbid", "100");
        String token = FirebaseInstanceId.getInstance().getToken();

        // Runs onCreate and then onStartCommand with flags 0 and start id 1, just as the system
        // would start it.
        Robolectric.buildService(FCMTokenService.class).create().startCommand(0, 1);
        waitFor(() -> users().contains("\"fcmid\":\"" + token + "\""));

        // The users JSON is the assertion message, so a failure prints what the server held; the
        // two checks look for the fbid and the token independently.
        assertTrue(users(), users().contains("\"fbid\":\"100\"") && users().contains("\"fcmid\":\"" + token + "\""));
        assertEquals(token, PreferenceManager.getDefaultSharedPreferences(app).getString("FcmToken", null));
        assertEquals(token, UtilShared.getStringPreference(app, "fcmid"));
    }
}
