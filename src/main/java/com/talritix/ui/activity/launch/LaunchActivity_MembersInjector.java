/*
 * Fills LaunchActivity's injected fields: injectMembers sets the support and framework fragment
 * injectors inherited from DaggerAppCompatActivity, then the presenter, each taken from its own
 * Provider. The static injectPresenter writes the field directly, which works because presenter is
 * package-private and this class shares its package. create is a static factory taking the same
 * three providers as the constructor.
 */
package com.talritix.ui.activity.launch;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<LaunchActivityPresenter> presenterProvider;

  public LaunchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LaunchActivityPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LaunchActivityPresenter> presenterProvider) {
    return new LaunchActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The presenter is set last, after the inherited fields. Because LaunchActivityModule's
    // provides method is unscoped, each injection gets a new LaunchActivityPresenter from
    // presenterProvider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      LaunchActivity instance, LaunchActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
