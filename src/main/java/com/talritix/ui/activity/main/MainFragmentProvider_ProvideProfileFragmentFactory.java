/*
 * Declares a Dagger subcomponent that injects a ProfileFragment, installing MainActivityModule so
 * its bindings reach the fragment; the Builder is seeded with that fragment.
 */
package com.talritix.ui.activity.main;

import com.talritix.ui.activity.main.fragments.ProfileFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = MainFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent.class)
public abstract class MainFragmentProvider_ProvideProfileFragmentFactory {
  /**
   * The private constructor blocks creating an instance of this holder.
   */
  private MainFragmentProvider_ProvideProfileFragmentFactory() {
  }

  @Subcomponent(modules = MainActivityModule.class)
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
    }
  }
}
