/*
 * Fills MatchesFragment's injected fields from four Dagger providers: the child-fragment injector
 * for the DaggerFragment base, the MatchAdapter, the InterstitialAd and the AdRequest.
 * injectMembers sets the base field first and then calls the static inject methods, each a plain
 * assignment into the fragment's package-visible fields. Each provider is asked once per
 * injectMembers call, so whether these instances are shared depends on how the providers are
 * scoped.
 */
package com.talritix.ui.activity.main.fragments;

import android.support.v4.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talritix.ui.adapter.MatchAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MatchesFragment_MembersInjector implements MembersInjector<MatchesFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<MatchAdapter> itemAdapterProvider;
    private final Provider<InterstitialAd> mInterstitialAdProvider;
    private final Provider<AdRequest> adRequestProvider;

    public MatchesFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MatchAdapter> itemAdapterProvider,
            Provider<InterstitialAd> mInterstitialAdProvider,
            Provider<AdRequest> adRequestProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.itemAdapterProvider = itemAdapterProvider;
        this.mInterstitialAdProvider = mInterstitialAdProvider;
        this.adRequestProvider = adRequestProvider;
    }

    /**
     * Static factory that gives the same result as the constructor.
     */
    public static MembersInjector<MatchesFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MatchAdapter> itemAdapterProvider,
            Provider<InterstitialAd> mInterstitialAdProvider,
            Provider<AdRequest> adRequestProvider) {
        return new MatchesFragment_MembersInjector(
                childFragmentInjectorProvider,
                itemAdapterProvider,
                mInterstitialAdProvider,
                adRequestProvider);
    }

    @Override
    public void injectMembers(MatchesFragment instance) {
        // DaggerFragment starts injection from onAttach, before onCreateView, so all of these
        // fields are set before the fragment first reads them in onViewCreated.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
                instance, childFragmentInjectorProvider.get());
        injectItemAdapter(instance, itemAdapterProvider.get());
        injectMInterstitialAd(instance, mInterstitialAdProvider.get());
        injectAdRequest(instance, adRequestProvider.get());
    }

    /**
     * Plain assignments with no checks, usable on their own to set one field.
     */
    public static void injectItemAdapter(MatchesFragment instance, MatchAdapter itemAdapter) {
        instance.itemAdapter = itemAdapter;
    }

    public static void injectMInterstitialAd(
            MatchesFragment instance, InterstitialAd mInterstitialAd) {
        instance.mInterstitialAd = mInterstitialAd;
    }

    public static void injectAdRequest(MatchesFragment instance, AdRequest adRequest) {
        instance.adRequest = adRequest;
    }
}
