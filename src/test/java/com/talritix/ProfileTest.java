/*
 * Tests the profile page of MainActivity against the server. openProfile adds one woman and one
 * man, signs in with the given matchwith, and waits until the first card shows the expected name
 * and the server holds that matchwith. It then moves the pager to page 0, the profile. Leaving the
 * page by switching to page 1 is what saves the about-me text, so each test checks the preference
 * right away and waits for the server.
 */
package com.talritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.talritix.ui.activity.main.MainActivity;
import com.talritix.utils.UtilShared;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The profile page shows the user, saves the about-me text when left, and switches genders. */
public class ProfileTest extends AppTestBase {

    /**
     * Set by openProfile, which every test calls first.
     */
    private MainActivity main;

    private void openProfile(String matchwith, String firstCard) throws Exception {
        // With one woman and one man, the first card shows matchwith: "female" or "all" gives Bea,
        // and "male" gives Cem.
        addUser("200", "Bea", "female");
        addUser("300", "Cem", "male");
        signIn("100", "Ada", matchwith);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both the card and the server record, so later assertions do not race the
        // start-up loads.
        waitFor(() -> firstCard.equals(text(R.id.item_tourist_spot_card_name))
                && me().contains("\"matchwith\":\"" + matchwith + "\""));
        // Page 0 is the profile page in these tests; moving away from it later triggers the save.
        pager().setCurrentItem(0);
    }

    private ViewPager pager() {
        return main.findViewById(R.id.viewpager);
    }

    private String text(int id) {
        TextView view = main.findViewById(id);
        // Null while the view is not in the hierarchy (for example before the cards load), so wait
        // conditions can run early without throwing.
        return view == null ? null : view.getText().toString();
    }

    /** The signed-in user as the server holds it. */
    private String me() {
        // Splitting on the text between neighbouring JSON objects leaves one user's fields per
        // chunk, and the chunk holding fbid 100 is returned.
        for (String user : get("users?matchwith=male").split("\\},\\{")) {
            if (user.contains("\"fbid\":\"100\"")) return user;
        }
        // An empty string makes every contains check fail, so callers keep waiting.
        return "";
    }

    @Test
    public void showsUserAndSavesAboutMeWhenLeft() throws Exception {
        openProfile("female", "Bea");
        assertEquals("Ada", text(R.id.isim));
        assertEquals("Turkey", text(R.id.countryTxt));
        ((TextView) main.findViewById(R.id.aboutme_edt)).setText("Likes long walks");
        // Leaving the profile page is what stores and sends the text.
        pager().setCurrentItem(1);
        // The preference is written at once; only the server copy is awaited.
        assertEquals("Likes long walks", UtilShared.getStringPreference(app, "aboutme"));
        waitFor(() -> me().contains("\"about_me\":\"Likes long walks\""));
        assertTrue(me().contains("\"about_me\":\"Likes long walks\""));
    }

    @Test
    public void emptyAboutMeIsNeitherStoredNorSent() throws Exception {
        // Local and server copies both hold "Old text" before the activity starts.
        UtilShared.setStringPreference(app, "aboutme", "Old text");
        post("aboutme", "fbid=100&aboutme=Old+text");
        openProfile("female", "Bea");
        // The field is filled in from the stored value.
        assertEquals("Old text", text(R.id.aboutme_edt));
        ((TextView) main.findViewById(R.id.aboutme_edt)).setText("");
        pager().setCurrentItem(1);
        assertEquals("Old text", UtilShared.getStringPreference(app, "aboutme"));
        // The condition should never become true; the wait gives the app time to send anything,
        // and the next assertion checks the server still has the old text.
        waitFor(() -> !me().contains("\"about_me\":\"Old text\""));
        assertTrue(me().contains("\"about_me\":\"Old text\""));
    }

    @Test
    public void womenOffMatchesMenAndReloadsCards() throws Exception {
        openProfile("all", "Bea");
        CompoundButton women = main.findViewById(R.id.women);
        CompoundButton men = main.findViewById(R.id.men);
        // "all" shows both switches checked.
        assertTrue(women.isChecked() && men.isChecked());
        // Unchecking women leaves only men, so matchwith becomes "male" and the card list is
        // reloaded, now with Cem first.
        women.performClick();
        assertFalse(women.isChecked());
        assertTrue(men.isChecked());
        assertEquals("male", UtilShared.getStringPreference(app, "matchwith"));
        waitFor(() -> "Cem".equals(text(R.id.item_tourist_spot_card_name))
                && me().contains("\"matchwith\":\"male\""));
        assertEquals("Cem", text(R.id.item_tourist_spot_card_name));
        assertTrue(me().contains("\"matchwith\":\"male\""));
    }
}
