package com.talritix;

import com.talritix.di.components.DaggerApplicationComponent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * The Application; its injector is the root Dagger graph, which injects every screen.
 */
public class GeneralClass extends DaggerApplication {

    /**
     * Dagger builds the application component with this instance bound as the Application, and
     * that component then injects it.
     */
    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerApplicationComponent.builder().application(this).create(this);
    }
}
