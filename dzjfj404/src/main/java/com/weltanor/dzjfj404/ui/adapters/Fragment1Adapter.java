/*
 * Lists map groups as rows with a title and a Glide-loaded thumbnail, and passes a tapped group to
 * an OnGroupClickListener. Binding stores each row's item as the row view's tag. The holder's
 * click handler reads that tag back, so a tap reports whatever item was bound last, with no
 * position lookup. setItems replaces the list and redraws every row.
 */
package com.weltanor.dzjfj404.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import lib.display.core.common.util.DensityUtils;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.model.MapGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图列表适配器
 */
public class Fragment1Adapter extends RecyclerView.Adapter {

    public Context context;
    public Fragment1Adapter.OnGroupClickListener listener;

    public List<MapGroup.MapSubGroup.MapListBean> items;

    public Fragment1Adapter(Context context, OnGroupClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Starting with an empty list lets getItemCount return 0 before setItems is called.
        this.items = new ArrayList<>();
    }

    public void setItems(List<MapGroup.MapSubGroup.MapListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MapGroup.MapSubGroup.MapListBean item = items.get(position);
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        groupViewHolder.titleView.setText(item.getTitle());
        // The tag is what onClick reads, so it must be set on every bind for a recycled row to
        // report its current item.
        groupViewHolder.itemView.setTag(item);
        // The group id and parent group name are both passed to getThumbnailUrl to build the
        // thumbnail address.
        String groupId = item.getGroupId();
        String parentGroupName = item.getParentGroupName();
        // The thumbnail is requested at 68 by 68 dp, converted through DensityUtils.dip2px, and
        // shows the group placeholder until loaded.
        RequestBuilder<?> builder = Glide.with(context).load(item.getThumbnailUrl(groupId, parentGroupName)).override(DensityUtils.dip2px(context, 68.0F), DensityUtils.dip2px(context, 68.0F));
        builder.placeholder(R.mipmap.ic_map_placeholder_group).into(groupViewHolder.imageView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment1, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * A non-static inner class, so onClick can reach the adapter's listener field.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public ImageView imageView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.image);
            // The click handler is attached once per holder and survives recycling, because it
            // reads the item from the tag rather than capturing it.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            MapGroup.MapSubGroup.MapListBean group = (MapGroup.MapSubGroup.MapListBean) view.getTag();
            // The listener is called without a null check, so the constructor needs a non-null one
            // for taps to work.
            listener.onGroupClick(group);
        }
    }

    public interface OnGroupClickListener {
        void onGroupClick(MapGroup.MapSubGroup.MapListBean group);
    }
}
