/*
 * Sets the injected fields of a CardsFragment from five providers. injectMembers first sets the
 * child fragment injector through DaggerFragment's own injector, then the presenter, interstitial,
 * ad request and card adapter, calling each provider's get() once per call, so sharing between
 * fragments depends on the providers. The static inject methods assign the fields directly, so
 * those fields must stay non-private and in this package.
 */
package com.talritix.ui.activity.main.fragments;

import android.support.v4.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talritix.ui.activity.main.MainActivityPresenter;
import com.talritix.ui.adapter.CardAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CardsFragment_MembersInjector implements MembersInjector<CardsFragment> {
    /**
     * Provides the injector DaggerFragment uses for fragments nested inside this one.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<MainActivityPresenter> presenterProvider;
    private final Provider<InterstitialAd> mInterstitialAdProvider;
    private final Provider<AdRequest> adRequestProvider;
    private final Provider<CardAdapter> adapterProvider;

    public CardsFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MainActivityPresenter> presenterProvider,
            Provider<InterstitialAd> mInterstitialAdProvider,
            Provider<AdRequest> adRequestProvider,
            Provider<CardAdapter> adapterProvider) {
        // Keeps providers rather than instances, so each injectMembers call asks for its objects
        // afresh.
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
        this.mInterstitialAdProvider = mInterstitialAdProvider;
        this.adRequestProvider = adRequestProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<CardsFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MainActivityPresenter> presenterProvider,
            Provider<InterstitialAd> mInterstitialAdProvider,
            Provider<AdRequest> adRequestProvider,
            Provider<CardAdapter> adapterProvider) {
        return new CardsFragment_MembersInjector(
                childFragmentInjectorProvider,
                presenterProvider,
                mInterstitialAdProvider,
                adRequestProvider,
                adapterProvider);
    }

    @Override
    public void injectMembers(CardsFragment instance) {
        // The base class's field is set before the subclass fields, through the base class's own
        // injector.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
                instance, childFragmentInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectMInterstitialAd(instance, mInterstitialAdProvider.get());
        injectAdRequest(instance, adRequestProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Each static method sets one field without touching the others or calling any provider.
     */
    public static void injectPresenter(CardsFragment instance, MainActivityPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectMInterstitialAd(CardsFragment instance, InterstitialAd mInterstitialAd) {
        instance.mInterstitialAd = mInterstitialAd;
    }

    public static void injectAdRequest(CardsFragment instance, AdRequest adRequest) {
        instance.adRequest = adRequest;
    }

    public static void injectAdapter(CardsFragment instance, CardAdapter adapter) {
        instance.adapter = adapter;
    }
}
