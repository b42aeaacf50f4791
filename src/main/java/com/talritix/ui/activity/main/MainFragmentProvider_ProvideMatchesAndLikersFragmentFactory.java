/*
 * Declares a Dagger subcomponent that injects a MatchesAndLikersFragment, installing
 * MainActivityModule so its bindings are available to that fragment; the nested Builder is seeded
 * with the fragment instance.
 */
package com.talritix.ui.activity.main;

import com.talritix.ui.activity.main.fragments.MatchesAndLikersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = MainFragmentProvider_ProvideMatchesAndLikersFragmentFactory.MatchesAndLikersFragmentSubcomponent.class)
public abstract class MainFragmentProvider_ProvideMatchesAndLikersFragmentFactory {
  /**
   * Private constructor so no instance of the holder can be made.
   */
  private MainFragmentProvider_ProvideMatchesAndLikersFragmentFactory() {
  }

  @Subcomponent(modules = MainActivityModule.class)
  public interface MatchesAndLikersFragmentSubcomponent extends AndroidInjector<MatchesAndLikersFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MatchesAndLikersFragment> {
    }
  }
}
