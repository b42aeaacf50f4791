/*
 * Tests purchases on MainActivity by calling onProductPurchased directly, the way a completed
 * billing flow would report one. A rose press with no roses must change nothing and show no toast.
 * Each purchase adds 20 roses, and the count is checked in the preference, the counter view and
 * the toast. Premium also stores a premium flag and clears the cards page's private adsEnabled
 * field, which is read through reflection.
 */
package com.talritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.talritix.ui.activity.main.MainActivity;
import com.talritix.ui.activity.main.fragments.CardsFragment;
import com.talritix.utils.UtilShared;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Nothing is bought unless a purchase is reported; a rose adds 20 roses, premium also turns ads off. */
public class PurchaseTest extends AppTestBase {

    @Test
    public void purchasesAddRosesAndPremiumTurnsAdsOff() throws Exception {
        signIn("100", "Ada", "female");
        // Gives the cards page a card, so the wait below can see its name view.
        addUser("200", "Bea", "female");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView roses = main.findViewById(R.id.rose_count);
        waitFor(() -> main.findViewById(R.id.item_tourist_spot_card_name) != null);

        // With the count at 0 the press leads to buying, so the count, text and toast must all
        // stay unchanged.
        main.findViewById(R.id.rose_button).performClick(); // no roses: asks to buy one
        // Lets any queued work run, so a late change would show up in the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, UtilShared.getIntegerPreference(app, "roseCount", 0));
        assertEquals("0", roses.getText().toString());
        assertNull(ShadowToast.getLatestToast());

        // Reported as bought with no purchase details.
        main.onProductPurchased("rose", null);
        assertEquals(20, UtilShared.getIntegerPreference(app, "roseCount", 0));
        assertEquals("20", roses.getText().toString());
        assertEquals("20 roses added", ShadowToast.getTextOfLatestToast());
        assertTrue(adsEnabled(main));
        assertFalse(UtilShared.contains(app, "premium"));

        main.onProductPurchased("premium", null);
        // Premium adds 20 roses as well: 20 + 20 = 40.
        assertEquals(40, UtilShared.getIntegerPreference(app, "roseCount", 0));
        assertEquals("40", roses.getText().toString());
        assertEquals("You are premium: ads are off", ShadowToast.getTextOfLatestToast());
        assertTrue(UtilShared.contains(app, "premium"));
        assertFalse(adsEnabled(main));
    }

    /**
     * setAccessible lets the field be read whatever its access.
     */
    private static boolean adsEnabled(MainActivity main) throws Exception {
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CardsFragment) {
                Field field = CardsFragment.class.getDeclaredField("adsEnabled");
                field.setAccessible(true);
                return field.getBoolean(fragment);
            }
        }
        // Thrown when the fragment manager holds no CardsFragment.
        throw new AssertionError("no cards page");
    }
}
