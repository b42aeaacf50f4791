/*
 * Sets the injected fields of a LikersFragment: injectMembers first hands DaggerFragment its child
 * fragment injector, then sets adRequest, fetching each provider once per call.
 */
package com.talritix.ui.activity.main.fragments;

import android.support.v4.app.Fragment;

import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LikersFragment_MembersInjector implements MembersInjector<LikersFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<AdRequest> adRequestProvider;

    public LikersFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<AdRequest> adRequestProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.adRequestProvider = adRequestProvider;
    }

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<LikersFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<AdRequest> adRequestProvider) {
        return new LikersFragment_MembersInjector(childFragmentInjectorProvider, adRequestProvider);
    }

    @Override
    public void injectMembers(LikersFragment instance) {
        // The base class's field goes first, through DaggerFragment's own injector, before this
        // class's field.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
                instance, childFragmentInjectorProvider.get());
        injectAdRequest(instance, adRequestProvider.get());
    }

    /**
     * Assigns the field directly, so adRequest must stay non-private and in this package.
     */
    public static void injectAdRequest(LikersFragment instance, AdRequest adRequest) {
        instance.adRequest = adRequest;
    }
}
