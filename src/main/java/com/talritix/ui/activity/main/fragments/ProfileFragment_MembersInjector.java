/*
 * Fills ProfileFragment's injected fields from two Dagger providers. The child-fragment injector
 * goes to the DaggerFragment base first, then the MainActivityPresenter is assigned to the
 * fragment's package-visible presenter field. Each provider is asked once per injectMembers call,
 * so whether the presenter is shared with other fragments depends on its provider's scope.
 */
package com.talritix.ui.activity.main.fragments;

import android.support.v4.app.Fragment;

import com.talritix.ui.activity.main.MainActivityPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<MainActivityPresenter> presenterProvider;

    public ProfileFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MainActivityPresenter> presenterProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProfileFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MainActivityPresenter> presenterProvider) {
        return new ProfileFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
                instance, childFragmentInjectorProvider.get());
        // The presenter has to be set before onCreateView, which calls onViewAttached on it;
        // DaggerFragment injects in onAttach, which comes earlier.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ProfileFragment instance, MainActivityPresenter presenter) {
        instance.presenter = presenter;
    }
}
