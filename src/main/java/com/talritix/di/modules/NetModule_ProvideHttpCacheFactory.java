/*
 * Turns NetModule.provideHttpCache into a Factory that needs the Application: the constructor and
 * create only keep the module and provider, and each get() fetches the Application, asks the
 * module for a Cache and throws on null.
 */
package com.talritix.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideHttpCacheFactory(
      NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(
        module.provideHttpCache(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(
      NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  /** Proxies {@link NetModule#provideHttpCache(Application)}. */
  public static Cache proxyProvideHttpCache(NetModule instance, Application application) {
    // Unlike get(), this uses a caller-given Application and does not check the result for null.
    return instance.provideHttpCache(application);
  }
}
