/*
 * Declares a Dagger subcomponent for injecting a MatchesFragment, with MainActivityModule
 * installed for its bindings; the Builder takes the fragment as its seed.
 */
package com.talritix.ui.activity.main;

import com.talritix.ui.activity.main.fragments.MatchesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = MainFragmentProvider_ProvideMatchesFragmentFactory.MatchesFragmentSubcomponent.class)
public abstract class MainFragmentProvider_ProvideMatchesFragmentFactory {
  /**
   * Private, so this holder class is never instantiated.
   */
  private MainFragmentProvider_ProvideMatchesFragmentFactory() {
  }

  @Subcomponent(modules = MainActivityModule.class)
  public interface MatchesFragmentSubcomponent extends AndroidInjector<MatchesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MatchesFragment> {
    }
  }
}
