/*
 * Supplies InterstitialAd objects. Each get() takes the MainActivity from its provider, has the
 * module build a new ad around it, and rejects a null result.
 */
package com.talritix.ui.activity.main;

import com.google.android.gms.ads.InterstitialAd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideInterstitialAdFactory
    implements Factory<InterstitialAd> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideInterstitialAdFactory(
      MainActivityModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public InterstitialAd get() {
    // A new ad is built on every call, so two injection points never share one ad object.
    return Preconditions.checkNotNull(
        module.provideInterstitialAd(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InterstitialAd> create(
      MainActivityModule module, Provider<MainActivity> activityProvider) {
    return new MainActivityModule_ProvideInterstitialAdFactory(module, activityProvider);
  }
}
