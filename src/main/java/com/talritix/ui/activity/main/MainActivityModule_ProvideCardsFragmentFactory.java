/*
 * Supplies CardsFragment objects. Every get() returns a new fragment from the module, and a null
 * result raises a NullPointerException with the message shown.
 */
package com.talritix.ui.activity.main;

import com.talritix.ui.activity.main.fragments.CardsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideCardsFragmentFactory
    implements Factory<CardsFragment> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideCardsFragmentFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public CardsFragment get() {
    return Preconditions.checkNotNull(
        module.provideCardsFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardsFragment> create(MainActivityModule module) {
    return new MainActivityModule_ProvideCardsFragmentFactory(module);
  }
}
