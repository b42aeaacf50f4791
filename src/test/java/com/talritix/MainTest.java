/*
 * Seeds four users so MainActivity has one card (Bea, no likes), one liker (Dia likes 100) and one
 * match (Cem, mutual likes, one message), then checks each list and the fcmid sent to the server.
 * A mutual like added later plus setNotification must refresh matches and set the Matches badge to
 * 1. The threads running before the activity are recorded first, which lets the test pick out the
 * single new "Timer-" thread and check that destroying the activity ends it.
 */
package com.talritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.talritix.ui.activity.main.MainActivity;
import com.talritix.utils.UtilShared;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main screen sends the FCM id and shows cards, likers and matches; a notification badges Matches. */
public class MainTest extends AppTestBase {

    @Test
    public void loadsEverythingAndBadgesMatches() throws Exception {
        signIn("100", "Ada", "female");
        UtilShared.setStringPreference(app, "fcmid", "fcm-ada");
        addUser("200", "Bea", "female");
        addUser("300", "Cem", "male");
        addUser("400", "Dia", "female");
        // These two likes make 100 and 300 a match; the like from 400 alone makes Dia a liker.
        post("like", "like=300&matchwith=100");
        post("like", "like=100&matchwith=300");
        post("like", "like=400&matchwith=100");
        post("message", "sender=300&getter=100&message=hello");

        // Snapshot taken before the activity exists, so threads it starts can be told apart later.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ListView matches = main.findViewById(R.id.list);
        RecyclerView likers = main.findViewById(R.id.likers_list);
        // Waits for all three asynchronous results at once: the matches list, the likers list, and
        // the fcmid on the server.
        waitFor(() -> matches.getCount() == 1 && likers.getAdapter().getItemCount() == 1
                && users().contains("\"fcmid\":\"fcm-ada\""));

        String users = users();
        assertTrue(users, users.contains("\"fbid\":\"100\",\"gender\":\"male\",\"matchwith\":\"female\""));
        assertTrue(users, users.contains("\"fcmid\":\"fcm-ada\""));
        // findViewById returns the first view with the id in the hierarchy, which is enough here
        // since each list has one entry.
        assertEquals("Bea", text(main, R.id.item_tourist_spot_card_name));
        assertEquals("Dia", text(main, R.id.user_name));
        assertEquals("Cem", text(main, R.id.name));
        assertEquals("hello", text(main, R.id.lastmsg));

        AHBottomNavigation navigation = main.findViewById(R.id.bottom_navigation);
        TextView badge = navigation.getViewAtPosition(2).findViewById(R.id.bottom_navigation_notification);
        assertEquals("", badge.getText().toString());
        // Turns the like from 400 into a match before the notification refresh.
        post("like", "like=100&matchwith=400");
        main.setNotification();
        waitFor(() -> matches.getCount() == 2);
        assertEquals("1", badge.getText().toString());
        assertEquals(2, matches.getCount());

        // The 7 s poll for matches ends with the screen.
        List<Thread> polls = new ArrayList<>(Thread.getAllStackTraces().keySet());
        polls.removeAll(running);
        // java.util.Timer names its thread "Timer-" plus a number, which is how the poll thread is
        // found.
        polls.removeIf(thread -> !thread.getName().startsWith("Timer-"));
        assertEquals(1, polls.size());
        controller.pause().stop().destroy();
        // Waits up to two seconds for the thread to end after destroy.
        polls.get(0).join(2000);
        assertFalse(polls.get(0).isAlive());
    }

    private static String text(MainActivity main, int id) {
        View view = main.findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
