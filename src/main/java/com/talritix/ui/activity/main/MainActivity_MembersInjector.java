/*
 * Fills a MainActivity's injected fields from eight providers. injectMembers first sets the two
 * fragment dispatchers through the base activity's injector, then the three page fragments, the
 * progress dialog, the presenter and the pager adapter, calling each provider's get() once per
 * injection. The static inject methods assign the activity's fields directly, which works because
 * this class sits in MainActivity's package, and each can be called alone to set one field.
 */
package com.talritix.ui.activity.main;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.talritix.ui.activity.main.fragments.CardsFragment;
import com.talritix.ui.activity.main.fragments.MatchesAndLikersFragment;
import com.talritix.ui.activity.main.fragments.ProfileFragment;
import com.talritix.ui.adapter.MainPagerAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Dispatcher for support-library fragments; it goes to the base activity's injector and not to a
   * MainActivity field.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Dispatcher for android.app fragments, handed to the same base injector.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<MatchesAndLikersFragment> matchesAndLikersFragmentProvider;

  private final Provider<CardsFragment> cardsFragmentProvider;

  private final Provider<ProfileFragment> profileFragmentProvider;

  private final Provider<ProgressDialog> dialogProvider;

  private final Provider<MainActivityPresenter> presenterProvider;

  private final Provider<MainPagerAdapter> adapterProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MatchesAndLikersFragment> matchesAndLikersFragmentProvider,
      Provider<CardsFragment> cardsFragmentProvider,
      Provider<ProfileFragment> profileFragmentProvider,
      Provider<ProgressDialog> dialogProvider,
      Provider<MainActivityPresenter> presenterProvider,
      Provider<MainPagerAdapter> adapterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.matchesAndLikersFragmentProvider = matchesAndLikersFragmentProvider;
    this.cardsFragmentProvider = cardsFragmentProvider;
    this.profileFragmentProvider = profileFragmentProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory returning a new injector over the same eight providers.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MatchesAndLikersFragment> matchesAndLikersFragmentProvider,
      Provider<CardsFragment> cardsFragmentProvider,
      Provider<ProfileFragment> profileFragmentProvider,
      Provider<ProgressDialog> dialogProvider,
      Provider<MainActivityPresenter> presenterProvider,
      Provider<MainPagerAdapter> adapterProvider) {
    return new MainActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, matchesAndLikersFragmentProvider, cardsFragmentProvider, profileFragmentProvider, dialogProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The inherited dispatchers are set before any of MainActivity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectMatchesAndLikersFragment(instance, matchesAndLikersFragmentProvider.get());
    injectCardsFragment(instance, cardsFragmentProvider.get());
    injectProfileFragment(instance, profileFragmentProvider.get());
    injectDialog(instance, dialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Takes the instance and value explicitly and does no null check, so a null value is stored as
   * given.
   */
  public static void injectMatchesAndLikersFragment(MainActivity instance,
      MatchesAndLikersFragment matchesAndLikersFragment) {
    instance.matchesAndLikersFragment = matchesAndLikersFragment;
  }

  public static void injectCardsFragment(MainActivity instance, CardsFragment cardsFragment) {
    instance.cardsFragment = cardsFragment;
  }

  public static void injectProfileFragment(MainActivity instance, ProfileFragment profileFragment) {
    instance.profileFragment = profileFragment;
  }

  public static void injectDialog(MainActivity instance, ProgressDialog dialog) {
    instance.dialog = dialog;
  }

  public static void injectPresenter(MainActivity instance, MainActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(MainActivity instance, MainPagerAdapter adapter) {
    instance.adapter = adapter;
  }
}
