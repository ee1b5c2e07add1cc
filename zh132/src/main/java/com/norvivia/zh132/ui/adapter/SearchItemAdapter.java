/*
 * Shows search suggestions, each with a title and an icon resource, and hands the tapped title to
 * the listener given at construction. The items list is created once in the constructor and
 * afterwards only refilled by replaceItems, so it is never null after construction. Observers
 * register through the superclass, so callers refresh rows with the usual notify calls.
 */
package com.norvivia.zh132.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rqny.cjditu.R;
import com.norvivia.zh132.entity.SearchItemBean;

import java.util.ArrayList;
import java.util.List;

public class SearchItemAdapter extends RecyclerView.Adapter<SearchItemAdapter.SearchItemViewHolder> {

    public static class SearchItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public LinearLayout rootView;
        public SearchItemViewHolder(View view) {
            super(view);
            titleView=view.findViewById(R.id.name);
            iconView=view.findViewById(R.id.img);
            rootView = view.findViewById(R.id.root);
        }
    }

    public interface OnSearchItemClickListener {
        void onSearchItemSelected(String text);
    }

    /**
     * Created empty in the constructor; replaceItems changes its contents, never the reference.
     */
    public List<SearchItemBean> items;
    public OnSearchItemClickListener listener;

    public SearchItemAdapter(OnSearchItemClickListener l){
        this.items = new ArrayList<>();
        listener = l;
    }

    private void onItemClicked(SearchItemBean item, View view) {
        // Only the item's title reaches the listener.
        listener.onSearchItemSelected(item.title);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemViewHolder holder, int position) {
        SearchItemBean item = items.get(position);
        holder.titleView.setText(item.title);
        holder.rootView.setOnClickListener((v) -> {
            onItemClicked(item, v);
        });
        // icon is a drawable resource id and is set directly on the image.
        holder.iconView.setImageResource(item.icon);
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_item, null, false);
        return new SearchItemViewHolder(itemView);
    }

    /**
     * Copies the given entries in and sends no notification, so the caller must call
     * notifyDataSetChanged afterwards. Passing this adapter's own items list leaves it empty,
     * because clear runs before addAll.
     */
    public void replaceItems(List<SearchItemBean> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {

    }

    @Override
    public long getItemId(int position) {
        // -1 is RecyclerView.NO_ID, so items have no stable ids.
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so holders are recycled across every position.
        return -1;
    }
}
