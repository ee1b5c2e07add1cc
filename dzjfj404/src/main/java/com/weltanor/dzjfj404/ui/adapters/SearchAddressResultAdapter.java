/*
 * Shows place search results as rows with a name and an optional address, and reports a tapped
 * place to an OnAddressClickListener. setPoiList replaces the list and redraws. Each bind attaches
 * a fresh click handler to the row's root view, and that handler captures the bound place.
 */
package com.weltanor.dzjfj404.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.model.PoiModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 地址搜索适配器
 */
public class SearchAddressResultAdapter extends RecyclerView.Adapter<SearchAddressResultAdapter.AddressViewHolder> {

    public List<PoiModel> poiList;
    public final OnAddressClickListener listener;

    public SearchAddressResultAdapter(OnAddressClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull AddressViewHolder holder, int position) {
        final PoiModel poi = poiList.get(position);
        holder.nameView.setText(poi.getName());
        // TextUtils.isEmpty covers both null and "", and GONE removes the address line's space
        // entirely so name-only rows collapse.
        holder.addressView.setVisibility(TextUtils.isEmpty(poi.getAddress()) ? View.GONE : View.VISIBLE);
        holder.addressView.setText(poi.getAddress());
        // The handler is replaced on every bind, so a recycled row always reports the place it
        // currently shows.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, taps are ignored.
                if (listener != null) {
                    listener.onAddressClick(poi);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing binds before setPoiList.
        return poiList == null ? 0 : poiList.size();
    }

    public void setPoiList(List<PoiModel> poiList) {
        // The list is kept by reference and every row is redrawn.
        this.poiList = poiList;
        notifyDataSetChanged();
    }

    public SearchAddressResultAdapter setShowDistance(boolean showDistance) {
        return this;
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView addressView;

        public View rootView;

        public AddressViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            TextView distanceView = itemView.findViewById(R.id.tvDistance);
            nameView = itemView.findViewById(R.id.tv_name);
            addressView = itemView.findViewById(R.id.tv_address);
            // Clicks are attached to the rl_item view rather than to the whole item view.
            rootView = itemView.findViewById(R.id.rl_item);
        }
    }

    public interface OnAddressClickListener {
        void onAddressClick(PoiModel poi);
    }

}
