/*
 * Supplies a ProfileFragment to the dependency graph by delegating each get() to the held
 * MainActivityModule's provideProfileFragment, and fails with a NullPointerException instead of
 * returning a null result.
 */
package com.talritix.ui.activity.main;

import com.talritix.ui.activity.main.fragments.ProfileFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideProfileFragmentFactory implements Factory<ProfileFragment> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideProfileFragmentFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public ProfileFragment get() {
    return Preconditions.checkNotNull(
        module.provideProfileFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<ProfileFragment> create(MainActivityModule module) {
    return new MainActivityModule_ProvideProfileFragmentFactory(module);
  }
}
