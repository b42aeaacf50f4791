/*
 * Declares a Dagger subcomponent that injects a CardsFragment, with MainActivityModule installed
 * so that module's bindings reach the fragment; its Builder takes the fragment as the seed
 * instance.
 */
package com.talritix.ui.activity.main;

import com.talritix.ui.activity.main.fragments.CardsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = MainFragmentProvider_ProvideCardsFragmentFactory.CardsFragmentSubcomponent.class)
public abstract class MainFragmentProvider_ProvideCardsFragmentFactory {
  /**
   * The private constructor keeps this holder from being instantiated.
   */
  private MainFragmentProvider_ProvideCardsFragmentFactory() {
  }

  @Subcomponent(modules = MainActivityModule.class)
  public interface CardsFragmentSubcomponent extends AndroidInjector<CardsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CardsFragment> {
    }
  }
}
