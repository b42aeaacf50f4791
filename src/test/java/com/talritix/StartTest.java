/*
 * Tests how SplashActivity routes: signed out, it starts LaunchActivity; signed in, it starts
 * MainActivity. MainActivity is then built from that exact intent, which checks that it can be
 * created and injected without failing.
 */
package com.talritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talritix.ui.activity.SplashActivity;
import com.talritix.ui.activity.launch.LaunchActivity;
import com.talritix.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The splash screen routes by sign-in state, and the Dagger graph injects Main. */
public class StartTest extends AppTestBase {

    @Test
    public void signedOutOpensLaunch() {
        // Nothing is signed in, so the splash screen routes to launch.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInOpensInjectedMain() throws Exception {
        signIn("100", "Ada", "female");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash screen's own intent, so it receives what the splash screen put in
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The condition never holds; this only gives start-up work time to run.
        waitFor(() -> false);
        assertNotNull(main.getSupportFragmentManager().getFragments());
    }
}
