/*
 * onCreateViewHolder inflates getLayoutResource() into the parent and hands the view to
 * onCustomCreateViewHolder; onBindViewHolder takes the item at the position, lets
 * onCustomBindViewHolder fill the holder, then attaches the row tap handler.
 */
package com.talritix.ui.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list it is handed. Subclasses name the row layout, make the holders
 * and bind them; unless isMainListenerDisable(), a tap on a row goes to its holder's listener.
 */
public abstract class BaseRecyclerAdapter<H extends BaseHolder<T>, T> extends RecyclerView.Adapter<H> {

    /**
     * Held by reference, not copied: changes the owner makes to the list show up only after a
     * notify call.
     */
    private final List<T> allData;

    public BaseRecyclerAdapter(List<T> allData) {
        this.allData = allData;
    }

    public abstract int getLayoutResource();

    public abstract boolean isMainListenerDisable();

    public abstract void onCustomBindViewHolder(H holder, T item, int position);

    public abstract H onCustomCreateViewHolder(View view);

    public List<T> getAllData() {
        return allData;
    }

    @NonNull
    @Override
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResource(), parent, false);
        return onCustomCreateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        T item = allData.get(position);
        onCustomBindViewHolder(holder, item, position);
        if (!isMainListenerDisable()) {
            // The listener is looked up at tap time, so one set on the holder after binding still
            // works; the item is the one captured at bind time.
            holder.itemView.setOnClickListener(view -> {
                if (holder.getListener() != null) {
                    holder.getListener().onClickListener(view, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return allData.size();
    }
}
