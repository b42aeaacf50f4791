/*
 * Runs the app's main screen: a three-page pager kept in step with a bottom navigation bar, plus
 * in-app billing. onCreate attaches the injected presenter, binds the views, wires the pager and
 * bar, then asks the presenter for cards, likers and matches. The presenter answers through the
 * MainActivityView callbacks, which pass the lists on to the fragments. A fixed-rate timer asks
 * for matches again every 7000 ms until onDestroy cancels it. When the user leaves page 0, pauses,
 * or presses back while on page 0, saveChanges stores the profile's about-me text.
 */
package com.talritix.ui.activity.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talritix.R;
import com.talritix.model.User;
import com.talritix.ui.activity.launch.LaunchActivity;
import com.talritix.ui.activity.main.fragments.CardsFragment;
import com.talritix.ui.activity.main.fragments.MatchesAndLikersFragment;
import com.talritix.ui.activity.main.fragments.ProfileFragment;
import com.talritix.ui.adapter.MainPagerAdapter;
import com.talritix.ui.customview.CustomViewPager;
import com.talritix.utils.UtilShared;
import com.talritix.utils.UtilsRetrofit;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class MainActivity extends DaggerAppCompatActivity implements BillingProcessor.IBillingHandler, MainActivityView {
    /**
     * DaggerAppCompatActivity injects these fields in its onCreate before super.onCreate returns,
     * so they can be used at once in this class's onCreate body.
     */
    @Inject
    MainPagerAdapter adapter;
    @Inject
    MainActivityPresenter presenter;

    /**
     * These fragment objects are the ones added to the pager adapter, so the callbacks below
     * update the visible pages directly.
     */
    @Inject
    ProfileFragment profileFragment;
    @Inject
    CardsFragment cardsFragment;
    @Inject
    MatchesAndLikersFragment matchesAndLikersFragment;

    @Inject
    ProgressDialog dialog;

    /**
     * Starts at 1 to match the start page set in initViewPager and initBottomNavigation.
     * onPageSelected reads it before updating it, to tell when the profile page 0 is being left.
     */
    private int mLastPage = 1;
    /**
     * 0 means the next back press only returns to page 1; 1 means the next press runs the normal
     * back action. Every page selection resets it to 0.
     */
    private int backButtonPressCount = 0;

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigationView ;
    /**
     * Assigned in onCreate, and null before that; onDestroy checks for null before releasing it.
     */
    BillingProcessor bp;
    /**
     * Its task runs on the Timer's own background thread, not on the UI thread.
     */
    private final Timer matchesTimer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holder);

        // Attached before the presenter requests made further down in onCreate.
        presenter.onViewAttached(this);

        // Must come before initBottomNavigation and initViewPager, because they use the bound
        // viewPager and bottomNavigationView fields, which are null until binding.
        ButterKnife.bind(this);
        UtilsRetrofit.newInstance().updateFcmID(UtilShared.getStringPreference(getApplicationContext(), "fbid"), UtilShared.getStringPreference(getApplicationContext(), "fcmid"));
        initBottomNavigation();
        initViewPager();
        // This activity is passed as the billing handler, so purchase results come back through
        // onProductPurchased and onBillingError.
        bp = new BillingProcessor(this,"YOUR_LICENSE_KEY", this);
        bp.initialize();
        presenter.getCards(UtilShared.getStringPreference(this, "matchwith"));
        presenter.getLikers(UtilShared.getStringPreference(this, "fbid"));
        presenter.getMatches();

        // A stored "notification" flag opens page 2 instead of page 1. The flag is then cleared so
        // the next launch starts on page 1.
        if (UtilShared.getBooleanPreference(this, "notification", false)) {
            viewPager.setCurrentItem(2);
            UtilShared.setBooleanPreference(this, "notification", false);
        }

        // Poll for new matches every 7 seconds
        matchesTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Delay 0 means the first run comes right after scheduling, and then one every
                // 7000 ms.
                presenter.getMatches();
            }
        }, 0, 7000);
    }

    private void initViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // On page 1 the pager's own swipe paging is off, so the user has to tap the bottom
                // bar to leave it. Every other page allows swiping.
                if (i == 1) {
                    viewPager.setPagingEnabled(false);
                } else {
                    viewPager.setPagingEnabled(true);
                }

                // mLastPage still holds the page being left here, so the profile is saved as the
                // user leaves page 0. The field is updated only at the end.
                if (mLastPage == 0) {
                    saveChanges();
                }
                backButtonPressCount = 0;
                // Moves the bottom bar's highlight to the page the user swiped to.
                bottomNavigationView.setCurrentItem(i);
                mLastPage = i;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter has to be set first, because the pager has no pages until it is. Without it,
        // setCurrentItem(1) would have nothing to select.
        setupViewPager(viewPager);
        viewPager.setCurrentItem(1);
    }

    /**
     * When consumeFirst is true, an earlier purchase of the same product is consumed first so that
     * it can be bought again. bp.purchase then starts the purchase flow, and its result comes back
     * in onProductPurchased.
     */
    public void purchase(String productId, boolean consumeFirst) {
        if (consumeFirst) {
            bp.consumePurchase(productId);
        }
        bp.purchase(this, productId);
    }

    private void initBottomNavigation() {
        AHBottomNavigationAdapter navigationAdapter = new AHBottomNavigationAdapter(this, R.menu.bottom_navigation_items);
        navigationAdapter.setupWithBottomNavigation(bottomNavigationView);
        bottomNavigationView.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);
        bottomNavigationView.setAccentColor(Color.parseColor("#ff8a80"));
        // The listener switches the page only when the tapped tab is not already selected. It
        // always resets that tab's badge, which clears the "1" that setNotification puts on tab 2.
        // Returning true accepts the selection.
        bottomNavigationView.setOnTabSelectedListener((position, wasSelected) -> {
            if (!wasSelected) {
                viewPager.setCurrentItem(position);
            }
            bottomNavigationView.setNotification("", position);
            return true;
        });
        // Starts on tab 1, matching the pager's start page.
        bottomNavigationView.setCurrentItem(1);
    }

    private void saveChanges() {
        // Sends the profile fragment's about-me text under the stored "fbid" preference.
        profileFragment.updateAboutMe(UtilShared.getStringPreference(this, "fbid"));
    }

    private void setupViewPager(CustomViewPager viewPager) {

        // Only the presence of the "premium" key decides this, not its value. onProductPurchased
        // writes that key after a premium purchase.
        boolean adsDisabled = UtilShared.contains(this, "premium");
        cardsFragment.setAdsEnabled(!adsDisabled);

        if (adsDisabled) {
            FirebaseAnalytics.getInstance(this).logEvent("ADS_DISABLED", new Bundle());
        }

        // This add order sets the page indices used elsewhere: 0 is the profile (saveChanges), 1
        // is the cards start page, and 2 is the page opened for notifications.
        adapter.addFragment(profileFragment);
        adapter.addFragment(cardsFragment);
        adapter.addFragment(matchesAndLikersFragment);
        viewPager.setAdapter(adapter);
        // With only three pages no page is ever more than two away, so a limit of 3 keeps every
        // fragment alive off screen for the callbacks that feed it.
        viewPager.setOffscreenPageLimit(3);

    }

    @Override
    public void onBackPressed() {
        // Trace from page 2: back calls setCurrentItem(1). onPageSelected resets the count to 0,
        // then the count is set to 1, and a second back press leaves the activity. If the user is
        // already on page 1, no selection fires, so the count becomes 1 directly.
        if (mLastPage == 0) {
            saveChanges();
        }
        if (backButtonPressCount == 0) {
            viewPager.setCurrentItem(1);
            backButtonPressCount = 1;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Billing is released and polling stopped before super.onDestroy. The profile is still
        // saved afterwards if it was the last page shown.
        if (bp != null) bp.release();
        matchesTimer.cancel();
        super.onDestroy();
        if (mLastPage == 0) {
            saveChanges();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the profile whenever the activity pauses while showing it, for example when the
        // app goes to the background.
        if (mLastPage == 0) {
            saveChanges();
        }

    }

    /**
     * Shows a "1" badge on tab 2 and refreshes matches. It also clears the stored flag so the next
     * onCreate does not jump to page 2.
     */
    public void setNotification() {
        bottomNavigationView.setNotification("1", 2);
        presenter.getMatches();
        UtilShared.setBooleanPreference(this, "notification", false);
    }

    @Override
    public void onCardsLoaded(List<User> cards) {
        // A null or empty list is ignored, so the cards already shown stay in place.
        if(cards != null && cards.size() > 0 && cardsFragment != null) {
            cardsFragment.setCards(cards);
        }
    }

    @Override
    public void onMatchesLoaded(List<User> matches) {
        matchesAndLikersFragment.setMatches(matches);
    }

    @Override
    public void showLogoutDialog() {
        // The dialog cannot be cancelled, so it stays up until onLoggedOut dismisses it.
        dialog.setMessage(getString(R.string.logging_out));
        dialog.setCancelable(false);
        dialog.setInverseBackgroundForced(false);
        dialog.show();
    }

    @Override
    public void onLoggedOut() {
        dialog.dismiss();
        // goToLaunch finishes this activity, so pressing back on the launch screen does not return
        // here.
        goToLaunch();
    }

    @Override
    public void onLikersLoaded(List<User> likers) {
        if (likers!=null) {
            matchesAndLikersFragment.setLikers(likers);
        }
    }

    public void goToLaunch() {
        startActivity(new Intent(this, LaunchActivity.class));
        finish();
    }

    public void blinkMatches() {
        matchesAndLikersFragment.blinkMatches();
    }

    public void getMatches() {
        presenter.getMatches();
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        // Both "rose" and "premium" add 20 to the stored roseCount; for example, a stored 5
        // becomes 25, which is saved and passed to the cards fragment. Premium also writes the
        // "premium" key that setupViewPager checks on the next start, and it turns ads off at
        // once. "PURCHASE" is logged for every product ID, matched or not.
        if (productId.equals("rose")) {
            int rosesCount = UtilShared.getIntegerPreference(this, "roseCount", 0) + 20;
            UtilShared.setIntegerPreference(this, "roseCount", rosesCount);
            Toast.makeText(MainActivity.this, this.getResources().getString(R.string.rose_added), Toast.LENGTH_LONG).show();

            cardsFragment.setRoseCount(rosesCount);
        }
        if (productId.equals("premium")) {
            UtilShared.setStringPreference(this,"premium","tested");
            int rosesCount = UtilShared.getIntegerPreference(this, "roseCount", 0) + 20;
            UtilShared.setIntegerPreference(this, "roseCount", rosesCount);
            Toast.makeText(MainActivity.this, this.getResources().getString(R.string.you_are_premium), Toast.LENGTH_LONG).show();

            cardsFragment.setRoseCount(rosesCount);
            cardsFragment.setAdsEnabled(false);
        }

        FirebaseAnalytics.getInstance(this).logEvent("PURCHASE", new Bundle());

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the first chance at the result; only results it does not
        // handle go to the default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }
}
