/*
 * Dagger factory that produces a Connect. It obtains a Retrofit from its provider and hands it to
 * NetModule.provideConnect.
 */
package com.talritix.di.modules;

import com.talritix.web.Connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideConnectFactory implements Factory<Connect> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideConnectFactory(
      NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Connect get() {
    // Each get() asks the provider for a Retrofit and calls provideConnect again. A null result
    // throws with the message shown instead of being injected.
    return Preconditions.checkNotNull(
        module.provideConnect(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Connect> create(
      NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideConnectFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetModule#provideConnect(Retrofit)}. */
  public static Connect proxyProvideConnect(
      NetModule instance,
      Retrofit retrofit) {
    // Unlike get(), this static path skips the null check and returns whatever provideConnect
    // gives.
    return instance.provideConnect(retrofit);
  }
}
