/*
 * Supplies MatchesFragment objects. Each get() returns a new fragment built by the module and
 * throws a NullPointerException if that result is null.
 */
package com.talritix.ui.activity.main;

import com.talritix.ui.activity.main.fragments.MatchesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideMatchesFragmentFactory
    implements Factory<MatchesFragment> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideMatchesFragmentFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MatchesFragment get() {
    return Preconditions.checkNotNull(
        module.provideMatchesFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchesFragment> create(MainActivityModule module) {
    return new MainActivityModule_ProvideMatchesFragmentFactory(module);
  }
}
