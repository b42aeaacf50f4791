/*
 * Root singleton-scoped Dagger component that injects GeneralClass. It combines the network,
 * application, activity-binding and Android support injection modules into one graph.
 */
package com.talritix.di.components;

import android.app.Application;

import com.talritix.GeneralClass;
import com.talritix.di.ActivityBuilder;
import com.talritix.di.modules.ApplicationModule;
import com.talritix.di.modules.NetModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {NetModule.class, ApplicationModule.class, ActivityBuilder.class,
    AndroidSupportInjectionModule.class})
public interface ApplicationComponent  extends AndroidInjector<GeneralClass> {


  @Component.Builder
  abstract class Builder extends AndroidInjector.Builder<GeneralClass> {

    /**
     * Binds the given Application into the graph. ApplicationModule.provideContext relies on this
     * binding, so the Application must be supplied before the component is built.
     */
    @BindsInstance
    public abstract ApplicationComponent.Builder application(Application application);

  }



}
