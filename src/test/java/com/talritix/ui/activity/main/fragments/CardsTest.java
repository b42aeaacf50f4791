/*
 * Tests the cards page of MainActivity. open signs in as a woman-seeker, adds a man and the given
 * women, sets the rose count, and waits for the first woman's card. Pass, like and rose clicks
 * move through the cards, and likes and roses are checked on the server. The interstitial test
 * swaps in a subclass of the fragment's ad that counts calls to show.
 */
package com.talritix.ui.activity.main.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.talritix.AppTestBase;
import com.talritix.R;
import com.talritix.ui.activity.main.MainActivity;
import com.talritix.utils.UtilShared;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Cards show the loaded users; like, pass, roses, and the interstitial on every tenth card. */
public class CardsTest extends AppTestBase {

    private MainActivity main;

    /**
     * The women get fbids 200, 201 and so on in order; the man, 300, should not appear since
     * matchwith is female.
     */
    private void open(int roseCount, String... women) throws Exception {
        signIn("100", "Ada", "female");
        addUser("300", "Cem", "male");
        for (int i = 0; i < women.length; i++) addUser(String.valueOf(200 + i), women[i], "female");
        UtilShared.setIntegerPreference(app, "roseCount", roseCount);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Needs at least one woman; the first one is expected on the first card.
        waitFor(() -> women[0].equals(shown()));
    }

    private String shown() {
        TextView name = main.findViewById(R.id.item_tourist_spot_card_name);
        return name == null ? null : name.getText().toString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    private String roses() {
        return ((TextView) main.findViewById(R.id.rose_count)).getText().toString();
    }

    @Test
    public void passLikeAndRose() throws Exception {
        // Trace: pass Bea (200) shows Cia, like Cia (201) shows Dee, rose on Dee (202) takes the
        // count from 2 to 1 and leaves no cards.
        open(2, "Bea", "Cia", "Dee");
        assertEquals("2", roses());
        click(R.id.pass_button);
        assertEquals("Cia", shown());
        click(R.id.like_button);
        assertEquals("Dee", shown());
        click(R.id.rose_button);
        assertEquals("1", roses());
        assertEquals(1, UtilShared.getIntegerPreference(app, "roseCount", 0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_cards_txt).getVisibility());

        // Both the like and the rose are expected to reach the server; the passed card (200) gets
        // no liker.
        waitFor(() -> likers("201").contains("\"Ada\"") && likers("202").contains("\"Ada\""));
        assertTrue(likers("201").contains("\"fbid\":\"100\"") && likers("202").contains("\"fbid\":\"100\""));
        assertEquals("[]", likers("200"));
    }

    private String likers(String fbid) {
        return get("likers?fbid=" + fbid);
    }

    @Test
    public void roseWithoutRosesBuysNothing() throws Exception {
        open(0, "Bea", "Cia");
        // With 0 roses the press neither moves on from Bea nor sends a like.
        click(R.id.rose_button);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bea", shown());
        assertEquals("0", roses());
        assertEquals(0, UtilShared.getIntegerPreference(app, "roseCount", 0));
        assertEquals("[]", likers("200"));
    }

    @Test
    public void everyTenthCardShowsTheInterstitial() throws Exception {
        // Ten women A to J give exactly ten passes.
        open(0, "A", "B", "C", "D", "E", "F", "G", "H", "I", "J");
        CardsFragment cards = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CardsFragment) cards = (CardsFragment) f;
        }
        // An array, so the anonymous subclass can change the count.
        int[] shows = {0};
        // The subclass counts calls to show, and super.show keeps the ad's own behaviour.
        cards.mInterstitialAd = new InterstitialAd(main) {
            @Override
            public void show() {
                shows[0]++;
                super.show();
            }
        };
        // Loaded with the fragment's own request before any swipe.
        cards.mInterstitialAd.loadAd(cards.adRequest);
        // Nine passes show nothing; the tenth pass shows the ad once.
        for (int i = 0; i < 9; i++) click(R.id.pass_button);
        assertEquals(0, shows[0]);
        click(R.id.pass_button);
        assertEquals(1, shows[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // After the ad is shown, running the looper lets the ad load again.
        assertTrue(cards.mInterstitialAd.isLoaded());
    }
}
