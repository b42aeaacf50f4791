/*
 * Exposes the bound Application as the singleton Context for the whole graph.
 */
package com.talritix.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module()
public class ApplicationModule {



  @Provides
  @Singleton
  Context provideContext(Application application) {
    return application;
  }

}
