/*
 * Supplies AdRequest objects. Each get() asks the module for a new built request and throws a
 * NullPointerException if it returns null.
 */
package com.talritix.ui.activity.main;

import com.google.android.gms.ads.AdRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideAdRequestFactory
    implements Factory<AdRequest> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideAdRequestFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public AdRequest get() {
    return Preconditions.checkNotNull(
        module.provideAdRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; no request is built until get().
   */
  public static Factory<AdRequest> create(MainActivityModule module) {
    return new MainActivityModule_ProvideAdRequestFactory(module);
  }
}
