/*
 * Declares a Dagger subcomponent for injecting a LikersFragment, installing MainActivityModule for
 * its bindings; the Builder is seeded with the fragment being injected.
 */
package com.talritix.ui.activity.main;

import com.talritix.ui.activity.main.fragments.LikersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = MainFragmentProvider_ProvideLikersFragmentFactory.LikersFragmentSubcomponent.class)
public abstract class MainFragmentProvider_ProvideLikersFragmentFactory {
  /**
   * A private constructor, so the holder class cannot be created.
   */
  private MainFragmentProvider_ProvideLikersFragmentFactory() {
  }

  @Subcomponent(modules = MainActivityModule.class)
  public interface LikersFragmentSubcomponent extends AndroidInjector<LikersFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LikersFragment> {
    }
  }
}
