/*
 * Supplies LikersFragment objects. Each get() returns a new fragment built by the module, and a
 * null result is rejected with a NullPointerException.
 */
package com.talritix.ui.activity.main;

import com.talritix.ui.activity.main.fragments.LikersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideLikersFragmentFactory
    implements Factory<LikersFragment> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideLikersFragmentFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public LikersFragment get() {
    return Preconditions.checkNotNull(
        module.provideLikersFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LikersFragment> create(MainActivityModule module) {
    return new MainActivityModule_ProvideLikersFragmentFactory(module);
  }
}
