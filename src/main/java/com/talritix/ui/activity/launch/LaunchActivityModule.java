package com.talritix.ui.activity.launch;

import dagger.Module;
import dagger.Provides;

@Module public class LaunchActivityModule {
    @Provides public LaunchActivityPresenter provideMainActivityPresenter() {
        return new LaunchActivityPresenter();
    }

    @Provides
    LaunchActivityView provideLaunchView(LaunchActivity mainActivity) {
        return mainActivity;
    }
}
