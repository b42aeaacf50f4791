/*
 * Supplies MatchAdapter objects. Each get() takes the MainActivity from its provider, has the
 * module build a new adapter with it, and throws a NullPointerException if the module returns
 * null.
 */
package com.talritix.ui.activity.main;

import com.talritix.ui.adapter.MatchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMatchAdapterFactory
    implements Factory<MatchAdapter> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideMatchAdapterFactory(
      MainActivityModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MatchAdapter get() {
    // Nothing is cached here, so each call builds a separate adapter.
    return Preconditions.checkNotNull(
        module.provideMatchAdapter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchAdapter> create(
      MainActivityModule module, Provider<MainActivity> activityProvider) {
    return new MainActivityModule_ProvideMatchAdapterFactory(module, activityProvider);
  }
}
