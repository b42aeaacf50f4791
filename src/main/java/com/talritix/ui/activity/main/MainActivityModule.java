/*
 * Dagger module that supplies the main screen's presenter, fragments, adapters, dialog and ad
 * objects. None of the methods is scoped, so each request builds a new instance. Providers that
 * need a context or a fragment manager take the MainActivity from the graph. mainActivityView
 * exposes that same activity under its MainActivityView interface.
 */
package com.talritix.ui.activity.main;

import android.app.ProgressDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talritix.ui.activity.main.fragments.CardsFragment;
import com.talritix.ui.activity.main.fragments.LikersFragment;
import com.talritix.ui.activity.main.fragments.MatchesAndLikersFragment;
import com.talritix.ui.activity.main.fragments.MatchesFragment;
import com.talritix.ui.activity.main.fragments.ProfileFragment;
import com.talritix.ui.adapter.CardAdapter;
import com.talritix.ui.adapter.MainPagerAdapter;
import com.talritix.ui.adapter.MatchAdapter;
import com.talritix.web.Connect;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class MainActivityModule {

    @Provides
    public MainActivityPresenter provideMainActivityPresenter(Connect connect, Retrofit retrofit, MainActivity mainActivity) {
        return new MainActivityPresenter(connect, retrofit, mainActivity);
    }

    @Provides
    public CardsFragment provideCardsFragment() {
        return new CardsFragment();
    }

    @Provides
    public ProfileFragment provideProfileFragment() {
        return new ProfileFragment();
    }

    @Provides
    public MatchesAndLikersFragment provideMatchesAndLikersFragmentFragment() {
        return new MatchesAndLikersFragment();
    }

    @Provides
    public ProgressDialog provideProgressDialog(MainActivity activity) {
        return new ProgressDialog(activity);
    }

    @Provides
    public MainPagerAdapter provideMainPagerAdapter(MainActivity activity) {
        // Pages live in the activity's support fragment manager, so their lifecycle follows the
        // activity's.
        return new MainPagerAdapter(activity.getSupportFragmentManager());
    }

    @Provides
    public LikersFragment provideLikersFragment() {
        return new LikersFragment();
    }

    @Provides
    public MatchesFragment provideMatchesFragment() {
        return new MatchesFragment();
    }

    @Provides
    public MatchAdapter provideMatchAdapter(MainActivity activity) {
        return new MatchAdapter(activity);
    }

    @Provides
    public AdRequest provideAdRequest() {
        return new AdRequest.Builder().build();
    }

    @Provides
    public CardAdapter provideCardAdapter(MainActivity activity) {
        return new CardAdapter(activity);
    }

    @Provides
    public InterstitialAd provideInterstitialAd(MainActivity activity) {
        return new InterstitialAd(activity);
    }

    @Provides
    MainActivityView mainActivityView(MainActivity activity) {
        return activity;
    }

}
