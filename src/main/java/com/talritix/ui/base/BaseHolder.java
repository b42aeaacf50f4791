/*
 * Holds one row's view, a click listener for its item, and an abstract bind for subclasses to fill
 * the row.
 */
package com.talritix.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of a BaseRecyclerAdapter, bound to one item; clicks go to its listener.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    private OnItemClickListener<T> listener;

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T obj);

    public OnItemClickListener<T> getListener() {
        return listener;
    }

    /**
     * May stay null; BaseRecyclerAdapter then ignores taps on the row.
     */
    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Comes from the row view, so it is the context the row was inflated with.
     */
    public Context getContext() {
        return itemView.getContext();
    }

    public interface OnItemClickListener<T> {
        void onClickListener(View view, T item);
    }
}
