/*
 * Covers the likers list on MainActivity: two users like user 100 without being liked back, so
 * both appear as likers. The cross button on a row removes that liker on the server and in the
 * list. The tick button likes back, animates the matches tab, empties the likers list after a
 * delay and makes the pair appear in the matches list.
 */
package com.talritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talritix.ui.activity.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The likers list; the cross unmatches, the tick likes back and the match then shows. */
public class LikersTest extends AppTestBase {

    /**
     * Set by the test before row() is used.
     */
    private RecyclerView likers;

    private View row(int position) {
        // Throws if the row at this position is not laid out yet; callers wait for the child count
        // first.
        return likers.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void crossUnmatchesAndTickLikesBack() throws Exception {
        signIn("100", "Ada", "female");
        addUser("200", "Bea", "female");
        addUser("300", "Cem", "male");
        // Likes only toward 100, with none back, so 200 and 300 are likers rather than matches.
        post("like", "like=200&matchwith=100");
        post("like", "like=300&matchwith=100");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        likers = main.findViewById(R.id.likers_list);
        waitFor(() -> likers.getChildCount() == 2);
        assertEquals("Bea", ((TextView) row(0).findViewById(R.id.user_name)).getText().toString());
        assertEquals("Cem", ((TextView) row(1).findViewById(R.id.user_name)).getText().toString());

        row(0).findViewById(R.id.cross_button).performClick();
        waitFor(() -> !get("likers?fbid=100").contains("\"200\""));
        // Only the crossed liker is removed; the other one stays on the server.
        assertTrue(get("likers?fbid=100").contains("\"300\""));
        waitFor(() -> likers.getChildCount() == 1);
        assertEquals(1, likers.getAdapter().getItemCount());
        assertEquals("Cem", ((TextView) row(0).findViewById(R.id.user_name)).getText().toString());

        row(0).findViewById(R.id.tick_button).performClick();
        // The animation starts at once on the click, before any server answer.
        assertNotNull(main.findViewById(R.id.matches_tab).getAnimation());
        // Two seconds of looper time lets the delayed removal of the ticked row run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, likers.getAdapter().getItemCount());
        waitFor(() -> get("matches?fbid=100").contains("\"300\""));
        ListView matches = main.findViewById(R.id.list);
        waitFor(() -> matches.getCount() == 1);
        assertEquals("Cem", ((TextView) matches.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }
}
