/*
 * Supplies MainActivityPresenter to the Dagger graph. It keeps one provider each for the web
 * Connect, the Retrofit client and the activity. On every get() it resolves all three and hands
 * them to the module, which builds a new presenter. A null presenter is rejected with a
 * NullPointerException carrying the message shown.
 */
package com.talritix.ui.activity.main;

import com.talritix.web.Connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainActivityModule_ProvideMainActivityPresenterFactory
    implements Factory<MainActivityPresenter> {
  private final MainActivityModule module;

  private final Provider<Connect> connectProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideMainActivityPresenterFactory(
      MainActivityModule module,
      Provider<Connect> connectProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.connectProvider = connectProvider;
    this.retrofitProvider = retrofitProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // The providers are queried each time, in the order connect, retrofit, activity, so each
    // presenter gets the current instances.
    return Preconditions.checkNotNull(
        module.provideMainActivityPresenter(
            connectProvider.get(), retrofitProvider.get(), activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the four arguments; no dependency is resolved until get().
   */
  public static Factory<MainActivityPresenter> create(
      MainActivityModule module,
      Provider<Connect> connectProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<MainActivity> activityProvider) {
    return new MainActivityModule_ProvideMainActivityPresenterFactory(
        module, connectProvider, retrofitProvider, activityProvider);
  }
}
