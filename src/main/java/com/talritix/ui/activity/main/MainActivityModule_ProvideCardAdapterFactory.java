/*
 * Supplies CardAdapter objects. Each get() resolves the MainActivity from its provider at that
 * moment, has the module build a new adapter around it, and rejects a null result.
 */
package com.talritix.ui.activity.main;

import com.talritix.ui.adapter.CardAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideCardAdapterFactory
    implements Factory<CardAdapter> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideCardAdapterFactory(
      MainActivityModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CardAdapter get() {
    // The activity is looked up per call, not stored, so each adapter gets whatever activity the
    // provider yields at that time.
    return Preconditions.checkNotNull(
        module.provideCardAdapter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardAdapter> create(
      MainActivityModule module, Provider<MainActivity> activityProvider) {
    return new MainActivityModule_ProvideCardAdapterFactory(module, activityProvider);
  }
}
