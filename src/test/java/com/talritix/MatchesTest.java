/*
 * Tests the matches list on MainActivity and MatchAdapter. The shared setup creates two matches
 * with one message each, creates the activity without starting it, waits until the fragment has
 * its matches data, then finishes the lifecycle and expects both rows listed at once. The tests
 * cover tapping a row (an ad before the chat on alternate taps), unmatching row 0 by long press
 * twice in a row, and adapter rows whose picture choice or URL is missing.
 */
package com.talritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talritix.model.User;
import com.talritix.ui.activity.chat.ChatActivity;
import com.talritix.ui.activity.main.MainActivity;
import com.talritix.ui.activity.main.fragments.MatchesAndLikersFragment;
import com.talritix.ui.adapter.MatchAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The matches list, tapping a match (with the interstitial) and unmatching by long press. */
public class MatchesTest extends AppTestBase {

    /**
     * These three fields are set by startWithTwoMatches and used by the row helpers.
     */
    private MainActivity main;
    private ListView list;
    private Object page;

    private void startWithTwoMatches() throws Exception {
        signIn("100", "Ada", "female");
        addUser("200", "Bea", "female");
        addUser("300", "Cem", "male");
        // Mutual likes with 200 and 300 give two matches.
        for (String other : new String[] {"200", "300"}) {
            post("like", "like=" + other + "&matchwith=100");
            post("like", "like=100&matchwith=" + other);
        }
        // One message in each direction, so the last-message column shows text sent by either
        // side.
        post("message", "sender=200&getter=100&message=hello Ada");
        post("message", "sender=100&getter=300&message=hi Cem");
        // Only create runs here, so the fragment can receive its matches before its view exists.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        main = controller.get();
        // Regression: matches that arrive before the matches page has its view were dropped
        // until the 7 s poll; now they are listed as soon as the page is made.
        page = field(main, MainActivity.class, "matchesAndLikersFragment");
        // The fragment's matches field becomes non-null once the data has arrived.
        waitFor(() -> field(page, MatchesAndLikersFragment.class, "matches") != null);
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        list = main.findViewById(R.id.list);
        // Checked right after one idle, with no waiting for a poll.
        assertEquals(2, list.getChildCount());
    }

    private String matches(String fbid) {
        return get("matches?fbid=" + fbid);
    }

    private String rowText(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private Intent tapRow0() {
        // Returns and consumes the next started activity, or null when none was started.
        list.performItemClick(list.getChildAt(0), 0, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    private void unmatchRow0() {
        list.getChildAt(0).performLongClick();
        // The dialog must ask "Unmatch?" before its positive button is pressed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unmatch?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listsMatchesAndTapsOpenChatWithAdOnEverySecondTap() throws Exception {
        startWithTwoMatches();
        assertEquals("Bea", rowText(0, R.id.name));
        assertEquals("hello Ada", rowText(0, R.id.lastmsg));
        assertEquals("Cem", rowText(1, R.id.name));
        assertEquals("hi Cem", rowText(1, R.id.lastmsg));

        // chatadcount 2: the ad shows and the chat opens only once it is closed.
        assertNull(tapRow0());
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Bea", chat.getStringExtra("name"));
        assertEquals("200", chat.getStringExtra("fbid"));
        // The chat picture URL is built from the fbid at 480 by 480.
        assertEquals("https://graph.facebook.com/200/picture?width=480&height=480",
                chat.getStringExtra("chatpicurl"));
        // chatadcount 3: the (reloaded) ad is skipped and the chat opens at once.
        assertEquals("200", tapRow0().getStringExtra("fbid"));
    }

    @Test
    public void longPressUnmatchesThePressedRowEachTime() throws Exception {
        startWithTwoMatches();
        unmatchRow0();
        // Unmatching removes the match on the server for both sides.
        waitFor(() -> !matches("100").contains("\"200\""));
        assertFalse(matches("200").contains("\"100\""));
        assertEquals(1, list.getCount());
        assertEquals("Cem", rowText(0, R.id.name));

        // Regression: row 0 is now the remaining match, not the one already unmatched.
        assertNull(tapRow0()); // the ad shows first; the chat opens once it is closed
        shadowOf(Looper.getMainLooper()).idle();
        // The chat opened from row 0 is now for 300, confirming the row maps to the remaining
        // match.
        assertEquals("300", shadowOf(main).getNextStartedActivity().getStringExtra("fbid"));
        unmatchRow0();
        // The second unmatch empties both users' match lists.
        waitFor(() -> matches("100").equals("[]"));
        assertEquals("[]", matches("300"));
        assertEquals(0, list.getCount());
    }

    @Test
    public void rowsWithoutAPictureChoiceOrPictureUrlShowAndTheirAvatarOpensNothing() {
        // The adapter is used directly, with no activity or server.
        MatchAdapter adapter = new MatchAdapter(app);
        User noChoice = new User();
        noChoice.setFbid("200");
        noChoice.setName("Bea");
        noChoice.setWhichphoto(null); // as a JSON null from the server gives it
        User noUrl = new User();
        noUrl.setFbid("300");
        noUrl.setName("Cem");
        noUrl.setWhichphoto("1");
        // An empty URL alongside a picture choice of 1.
        noUrl.setNormalpicurl("");
        adapter.add(noChoice);
        adapter.add(noUrl);
        FrameLayout parent = new FrameLayout(app);
        // A null convertView makes the adapter build a new row; it must bind without throwing.
        View row = adapter.getView(0, null, parent);
        assertEquals("Bea", ((TextView) row.findViewById(R.id.name)).getText().toString());
        adapter.getView(1, null, parent).findViewById(R.id.img).performClick();
        // No dialog opens when the avatar of a row without a picture URL is tapped.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
