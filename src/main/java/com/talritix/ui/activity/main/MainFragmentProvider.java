/*
 * Abstract Dagger module with no bindings; it contributes nothing itself.
 */
package com.talritix.ui.activity.main;

@dagger.Module
public abstract class MainFragmentProvider {


}
