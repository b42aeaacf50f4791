/*
 * Builds a new presenter for each request and exposes the LaunchActivity itself as its
 * LaunchActivityView.
 */
package com.talritix.ui.activity.launch;

import dagger.Module;
import dagger.Provides;

@Module public class LaunchActivityModule {
    @Provides public LaunchActivityPresenter provideLaunchActivityPresenter() {
        return new LaunchActivityPresenter();
    }

    @Provides
    LaunchActivityView provideLaunchView(LaunchActivity launchActivity) {
        return launchActivity;
    }
}
