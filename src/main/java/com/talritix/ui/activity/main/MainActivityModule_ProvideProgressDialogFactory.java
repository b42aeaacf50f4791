/*
 * Supplies a ProgressDialog by asking the activity provider for a MainActivity on every get() and
 * passing it to the module's provideProgressDialog; a null dialog fails at once with a
 * NullPointerException.
 */
package com.talritix.ui.activity.main;

import android.app.ProgressDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideProgressDialogFactory implements Factory<ProgressDialog> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideProgressDialogFactory(MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProgressDialog get() {
    // The activity is resolved here and not in the constructor, so the dialog is built for
    // whatever MainActivity the provider yields at the time of the call.
    return Preconditions.checkNotNull(
        module.provideProgressDialog(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressDialog> create(MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    return new MainActivityModule_ProvideProgressDialogFactory(module, activityProvider);
  }
}
