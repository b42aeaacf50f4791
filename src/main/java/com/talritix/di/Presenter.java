package com.talritix.di;

/**
 * Base of the presenters: holds the view they report to.
 */
public abstract class Presenter<V> {

    protected V view;

    /**
     * view stays null until this is called, so subclasses must not use it before attachment.
     */
    public void onViewAttached(V view) {
        this.view = view;
    }
}
