/*
 * Shows a list of plain strings, one TextView per row, and reports the tapped string to the
 * listener. Every row shares one view type, and no item has an id. The public items field is read
 * directly by getItemCount and onBindViewHolder, so whoever owns this adapter assigns the list.
 */
package com.norvivia.zh132.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rqny.cjditu.R;

import java.util.List;

public class MapPerimeterItemAdapter extends RecyclerView.Adapter<MapPerimeterItemAdapter.PerimeterViewHolder> {
    public List<String> items;
    public OnPerimeterItemClickListener listener;

    public MapPerimeterItemAdapter(){}

    @Override
    public long getItemId(int position) {
        // -1 is RecyclerView.NO_ID, so no row has a stable id.
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same type, so any recycled holder can be reused at any position.
        return -1;
    }

    public static class PerimeterViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public PerimeterViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tvItemPerimeter);
        }
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {

    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {

    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {

    }

    @Override
    public void onBindViewHolder(@NonNull PerimeterViewHolder holder, int position) {
        String item = items.get(position);
        // Clears any activated state a recycled row may carry before the new text is shown.
        holder.textView.setActivated(false);
        holder.textView.setText(item);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPerimeterItemClick(item);
            }
        });
    }

    @NonNull
    @Override
    public PerimeterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_perimeter, null, false);
        return new PerimeterViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return items == null ? 0 : items.size();
    }

    public interface OnPerimeterItemClickListener {
        void onPerimeterItemClick(String item);
    }

}
