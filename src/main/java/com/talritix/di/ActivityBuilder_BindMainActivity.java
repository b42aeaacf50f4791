/*
 * Dagger module declaring a subcomponent that injects MainActivity. The subcomponent installs both
 * MainActivityModule and MainFragmentProvider. Its nested Builder extends AndroidInjector.Builder,
 * so dagger.android can create the injector for each MainActivity instance.
 */
package com.talritix.di;

import com.talritix.ui.activity.main.MainActivity;
import com.talritix.ui.activity.main.MainActivityModule;
import com.talritix.ui.activity.main.MainFragmentProvider;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindMainActivity {
  private ActivityBuilder_BindMainActivity() {}

  @Subcomponent(
      modules = {
      MainActivityModule.class,
      MainFragmentProvider.class
  }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
