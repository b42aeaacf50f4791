/*
 * Fills the injectable fields of a MatchesAndLikersFragment from four Dagger providers.
 * injectMembers first hands the child-fragment injector to the DaggerFragment base injector. It
 * then takes a MatchesFragment, a LikersFragment and a MainPagerAdapter from their providers and
 * writes each into the fragment's package-visible fields through the static inject methods. Each
 * provider is asked once per injectMembers call, so whether these instances are shared with other
 * objects depends on how the providers are scoped.
 */
package com.talritix.ui.activity.main.fragments;

import android.support.v4.app.Fragment;

import com.talritix.ui.adapter.MainPagerAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MatchesAndLikersFragment_MembersInjector
        implements MembersInjector<MatchesAndLikersFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<MatchesFragment> matchesFragmentProvider;
    private final Provider<LikersFragment> likersFragmentProvider;
    private final Provider<MainPagerAdapter> adapterProvider;

    public MatchesAndLikersFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MatchesFragment> matchesFragmentProvider,
            Provider<LikersFragment> likersFragmentProvider,
            Provider<MainPagerAdapter> adapterProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.matchesFragmentProvider = matchesFragmentProvider;
        this.likersFragmentProvider = likersFragmentProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Static factory that gives the same result as calling the constructor with the same four
     * providers.
     */
    public static MembersInjector<MatchesAndLikersFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MatchesFragment> matchesFragmentProvider,
            Provider<LikersFragment> likersFragmentProvider,
            Provider<MainPagerAdapter> adapterProvider) {
        return new MatchesAndLikersFragment_MembersInjector(
                childFragmentInjectorProvider,
                matchesFragmentProvider,
                likersFragmentProvider,
                adapterProvider);
    }

    @Override
    public void injectMembers(MatchesAndLikersFragment instance) {
        // The base class field is set before the fragment's own fields, so the superclass is
        // complete first; the three own assignments do not depend on one another's order.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
                instance, childFragmentInjectorProvider.get());
        injectMatchesFragment(instance, matchesFragmentProvider.get());
        injectLikersFragment(instance, likersFragmentProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Plain assignments with no checks, so any of these can also set a single field directly
     * without going through injectMembers.
     */
    public static void injectMatchesFragment(
            MatchesAndLikersFragment instance, MatchesFragment matchesFragment) {
        instance.matchesFragment = matchesFragment;
    }

    public static void injectLikersFragment(
            MatchesAndLikersFragment instance, LikersFragment likersFragment) {
        instance.likersFragment = likersFragment;
    }

    public static void injectAdapter(MatchesAndLikersFragment instance, MainPagerAdapter adapter) {
        instance.adapter = adapter;
    }
}
