/*
 * Dagger module declaring a subcomponent that injects LaunchActivity with the bindings of
 * LaunchActivityModule. The nested Builder extends AndroidInjector.Builder, so dagger.android can
 * create that injector for each LaunchActivity instance.
 */
package com.talritix.di;

import com.talritix.ui.activity.launch.LaunchActivity;
import com.talritix.ui.activity.launch.LaunchActivityModule;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivityBuilder_BindLaunchActivity.LaunchActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindLaunchActivity {
  private ActivityBuilder_BindLaunchActivity() {}

  @Subcomponent(
      modules = LaunchActivityModule.class
  )
  public interface LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LaunchActivity> {}
  }
}
