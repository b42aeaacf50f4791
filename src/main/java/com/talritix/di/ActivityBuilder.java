/*
 * Dagger module listed by ApplicationComponent; it declares no bindings of its own.
 */
package com.talritix.di;

import dagger.Module;

@Module()
public abstract class ActivityBuilder {
}
