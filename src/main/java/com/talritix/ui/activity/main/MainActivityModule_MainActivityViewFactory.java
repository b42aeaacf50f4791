/*
 * Supplies MainActivityView to the Dagger graph. Each get() takes the current MainActivity from
 * its provider and passes it through the module's mainActivityView. A null result is rejected with
 * a NullPointerException carrying the message shown.
 */
package com.talritix.ui.activity.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_MainActivityViewFactory
    implements Factory<MainActivityView> {
  private final MainActivityModule module;

  private final Provider<MainActivity> mainActivityProvider;

  public MainActivityModule_MainActivityViewFactory(
      MainActivityModule module, Provider<MainActivity> mainActivityProvider) {
    this.module = module;
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public MainActivityView get() {
    return Preconditions.checkNotNull(
        module.mainActivityView(mainActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider; nothing is resolved until get() is called.
   */
  public static Factory<MainActivityView> create(
      MainActivityModule module, Provider<MainActivity> mainActivityProvider) {
    return new MainActivityModule_MainActivityViewFactory(module, mainActivityProvider);
  }

  /** Proxies {@link MainActivityModule#mainActivityView(MainActivity)}. */
  public static MainActivityView proxyMainActivityView(
      MainActivityModule instance, MainActivity mainActivity) {
    // Calls the module method directly, with no provider and no null check.
    return instance.mainActivityView(mainActivity);
  }
}
