/*
 * Generic RecyclerView adapter base that holds a Context and a list of items. Subclasses inflate
 * their rows in onCreateViewHolder and fill them in onBindViewHolder through the shared
 * ViewHolder, searching its rootView by id. The row count follows the current list, and setItems
 * swaps in a copy and redraws every row.
 */
package com.norvivia.zh132.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    public List<T> items;
    public Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
            super(v);
            rootView = v;
        }

        public View rootView;
    }

    /**
     * Stores the list as given, without copying, so until setItems is called the adapter reads the
     * caller's own list.
     */
    public BaseRecyclerAdapter(Context ctx, List<T> list) {
        context = ctx;
        items = list;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Copies the given list, so later edits to the caller's list are not shown until setItems
        // runs again; the argument must not be null.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

}
