/*
 * Provides LaunchActivityView by taking the LaunchActivity from its provider, passing it through
 * LaunchActivityModule.provideLaunchView and rejecting a null result with
 * Preconditions.checkNotNull, as that method is not @Nullable. create builds the factory;
 * proxyProvideLaunchView calls the module method directly with no null check.
 */
package com.talritix.ui.activity.launch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LaunchActivityModule_ProvideLaunchViewFactory implements Factory<LaunchActivityView> {
  private final LaunchActivityModule module;

  private final Provider<LaunchActivity> launchActivityProvider;

  public LaunchActivityModule_ProvideLaunchViewFactory(
      LaunchActivityModule module, Provider<LaunchActivity> launchActivityProvider) {
    this.module = module;
    this.launchActivityProvider = launchActivityProvider;
  }

  /**
   * Each call asks the provider again; nothing is cached.
   */
  @Override
  public LaunchActivityView get() {
    return Preconditions.checkNotNull(
        module.provideLaunchView(launchActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LaunchActivityView> create(
      LaunchActivityModule module, Provider<LaunchActivity> launchActivityProvider) {
    return new LaunchActivityModule_ProvideLaunchViewFactory(module, launchActivityProvider);
  }

  /** Proxies {@link LaunchActivityModule#provideLaunchView(LaunchActivity)}. */
  public static LaunchActivityView proxyProvideLaunchView(
      LaunchActivityModule instance, LaunchActivity launchActivity) {
    return instance.provideLaunchView(launchActivity);
  }
}
