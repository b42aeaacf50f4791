/*
 * Drives ChatActivity for the conversation between the signed-in user 100 and partner 200 against
 * the test server. Each test seeds likes and messages over HTTP, opens the screen with a fixed
 * intent and steps the main looper until the list or server state matches. The tests cover sending
 * and unmatching, rebuilding the screen without losing the partner or leaving an old poll running,
 * keeping the scroll position across a poll, keeping unsent text after a failure, and when the
 * rating dialog appears.
 */
package com.talritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talritix.ui.activity.chat.ChatActivity;
import com.talritix.utils.UtilShared;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The chat screen shows and sends messages, unmatches from the three dots, asks for a rating. */
public class ChatTest extends AppTestBase {

    private ActivityController<ChatActivity> chatController() {
        // An empty chatpicurl means no partner picture URL is supplied; setup() runs create,
        // start, postCreate, resume and visible.
        Intent intent = new Intent(app, ChatActivity.class)
                .putExtra("name", "Bea").putExtra("fbid", "200").putExtra("chatpicurl", "");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    private ChatActivity startChat() {
        return chatController().get();
    }

    private static void nextPoll() {
        // Runs everything the main looper has scheduled within the next five seconds; the tests
        // use this to trigger the screen's next message poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private String messages() {
        // Reads the conversation from the server directly, independent of what the screen shows.
        return get("messages?fbid=100&getterfbid=200");
    }

    private static String text(RecyclerView list, int position) {
        // The row at this position must already be laid out, or findViewHolderForAdapterPosition
        // returns null and this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textter))
                .getText().toString();
    }

    @Test
    public void showsSendsAndUnmatches() throws Exception {
        signIn("100", "Ada", "female");
        addUser("200", "Bea", "female");
        // The two likes in opposite directions make a match, which the unmatch step at the end has
        // to remove.
        post("like", "like=100&matchwith=200");
        post("like", "like=200&matchwith=100");
        post("message", "sender=200&getter=100&message=hi Ada");
        post("message", "sender=100&getter=200&message=hi Bea");
        ChatActivity chat = startChat();
        RecyclerView list = chat.findViewById(R.id.chatlist);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Bea", ((TextView) chat.findViewById(R.id.name)).getText().toString());
        assertEquals("hi Ada", text(list, 0));
        assertEquals("hi Bea", text(list, 1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // chatadcount 2: no rate dialog

        EditText edit = chat.findViewById(R.id.msgedit);
        chat.findViewById(R.id.send).performClick(); // empty: nothing is sent
        edit.setText("how are you?");
        chat.findViewById(R.id.send).performClick();
        assertEquals("", edit.getText().toString());
        waitFor(() -> messages().contains("how are you?"));
        // Counts occurrences of the "message" key: with three messages, split returns four pieces,
        // so the result is 3, which confirms the empty send added nothing.
        assertEquals(3, messages().split("\"message\"").length - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the refresh after sending
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("how are you?", text(list, 2));

        chat.findViewById(R.id.threedot).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unmatch?", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog both finishes the screen and removes the match on the server for
        // both users, which is checked below.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.isFinishing());
        waitFor(() -> get("matches?fbid=100").equals("[]"));
        assertEquals("[]", get("matches?fbid=200"));
    }

    @Test
    public void keepsThePartnerWhenRecreatedAndStopsPollingOnceDestroyed() throws Exception {
        signIn("100", "Ada", "female");
        post("message", "sender=200&getter=100&message=hi Ada");
        ActivityController<ChatActivity> controller = chatController();
        RecyclerView oldList = controller.get().findViewById(R.id.chatlist);
        // Waiting on the first instance's list also records that it loaded, before recreate
        // replaces it.
        waitFor(() -> oldList.getChildCount() == 1);

        // recreate destroys the activity and builds a new one from the same intent, so the
        // partner's name must come from that intent or saved state.
        ChatActivity chat = controller.recreate().get(); // e.g. the device is turned
        assertEquals("Bea", ((TextView) chat.findViewById(R.id.name)).getText().toString());
        RecyclerView list = chat.findViewById(R.id.chatlist);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("hi Ada", text(list, 0));

        post("message", "sender=200&getter=100&message=still there?");
        // The new message reaches the list only through a poll.
        nextPoll();
        waitFor(() -> list.getChildCount() == 2);
        // Gives any poll still scheduled by the destroyed instance time to run, so the assertion
        // below can show it no longer updates its adapter.
        settle();
        assertEquals("still there?", text(list, 1));
        assertEquals(1, oldList.getAdapter().getItemCount()); // the destroyed screen polls no more
    }

    @Test
    public void pollingKeepsTheReadersPlace() throws Exception {
        signIn("100", "Ada", "female");
        for (int i = 0; i < 30; i++) {
            post("message", "sender=200&getter=100&message=m" + i);
        }
        ChatActivity chat = startChat();
        RecyclerView list = chat.findViewById(R.id.chatlist);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // With 30 messages the screen starts at the bottom, so the last index visible is 29.
        waitFor(() -> layout.findLastVisibleItemPosition() == 29);
        list.scrollToPosition(0);
        // Holds the current list object so that a later poll can be detected by the field pointing
        // at a different object.
        Object shown = field(chat, ChatActivity.class, "itemList");
        nextPoll();
        waitFor(() -> field(chat, ChatActivity.class, "itemList") != shown);
        // After the poll swaps the list, the view must still show the top the user scrolled to,
        // not jump to the newest message.
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void aMessageThatCannotBeSentStaysInTheBox() throws Exception {
        signIn("100", "Ada", "female");
        ChatActivity chat = startChat();
        // Stopping the server after the screen opens makes the send request fail.
        server.stop();
        EditText edit = chat.findViewById(R.id.msgedit);
        edit.setText("are you there?");
        chat.findViewById(R.id.send).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(chat.getString(R.string.message_not_sent), ShadowToast.getTextOfLatestToast());
        assertEquals("are you there?", edit.getText().toString());
    }

    @Test
    public void rateDialogOnEveryEighthChatUnlessRated() throws Exception {
        signIn("100", "Ada", "female");
        // With the counter set to 8 the rating dialog, with its rating bar, must appear on
        // opening.
        UtilShared.setIntegerPreference(app, "chatadcount", 8);
        startChat();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(rate);
        assertNotNull(rate.findViewById(R.id.ratingBar));

        UtilShared.setBooleanPreference(app, "rated", true);
        startChat();
        // Once "rated" is stored, opening another chat shows no new dialog, so the latest dialog
        // is still the same object.
        assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
    }
}
