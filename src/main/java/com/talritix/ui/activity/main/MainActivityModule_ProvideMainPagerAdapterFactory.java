/*
 * Supplies MainPagerAdapter objects. Each get() resolves the MainActivity and has the module build
 * a new adapter on that activity's support fragment manager. A null result is rejected.
 */
package com.talritix.ui.activity.main;

import com.talritix.ui.adapter.MainPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainPagerAdapterFactory
    implements Factory<MainPagerAdapter> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideMainPagerAdapterFactory(
      MainActivityModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainPagerAdapter get() {
    // The activity comes from its provider on each call, so the adapter is tied to the fragment
    // manager of the activity current at that time.
    return Preconditions.checkNotNull(
        module.provideMainPagerAdapter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPagerAdapter> create(
      MainActivityModule module, Provider<MainActivity> activityProvider) {
    return new MainActivityModule_ProvideMainPagerAdapterFactory(module, activityProvider);
  }
}
