/*
 * Signs in, stores a picture URL, opens Main on its first page and taps logout. The stored sign-in
 * keys must be gone at once, a "Logging out…" progress dialog must be showing, and, once the
 * asynchronous part ends, the access token is null, Launch is started, Main is finishing and the
 * dialog is closed.
 */
package com.talritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.facebook.AccessToken;
import com.talritix.ui.activity.launch.LaunchActivity;
import com.talritix.ui.activity.main.MainActivity;
import com.talritix.utils.UtilShared;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Log out (delete account takes the same path) clears the sign-in and opens Launch. */
public class LogoutTest extends AppTestBase {

    @Test
    public void logOutClearsSignInAndOpensLaunch() throws Exception {
        signIn("100", "Ada", "female");
        // An extra stored key, so the test shows logout removes more than the sign-in keys.
        UtilShared.setStringPreference(app, "normalpicurl", "http://www.images-host.example/images/a.png");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(0);

        // The keys are checked right after the click with no waiting, so they must be removed
        // synchronously.
        main.findViewById(R.id.logout).performClick();
        for (String key : new String[] {"fbid", "matchwith", "normalpicurl"}) {
            assertFalse(key, UtilShared.contains(app, key));
        }
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Logging out…", shadowOf(dialog).getMessage().toString());

        // peek leaves the intent in place, so the getNextStartedActivity call below still returns
        // it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertNull(AccessToken.getCurrentAccessToken());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
