/*
 * Supplies MatchesAndLikersFragment objects through the module method of the same doubled name.
 * Each get() returns a new fragment, and a null result is rejected.
 */
package com.talritix.ui.activity.main;

import com.talritix.ui.activity.main.fragments.MatchesAndLikersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideMatchesAndLikersFragmentFragmentFactory
    implements Factory<MatchesAndLikersFragment> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideMatchesAndLikersFragmentFragmentFactory(
      MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MatchesAndLikersFragment get() {
    // Every call gives a different fragment object, so one injection point never shares it with
    // another.
    return Preconditions.checkNotNull(
        module.provideMatchesAndLikersFragmentFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchesAndLikersFragment> create(MainActivityModule module) {
    return new MainActivityModule_ProvideMatchesAndLikersFragmentFragmentFactory(module);
  }
}
