/*
 * Shows saved places as rows with a name and an address, and supports an edit mode for picking
 * several at once. With editMode off, a tap passes the place to the listener. With it on, a tap
 * flips the place's check flag and rebinds that row, whose check image then follows the flag.
 * getCheckedItems, checkAll and uncheckAll read or set the same flag across the list, so the
 * selection lives in the PoiBean objects rather than in the adapter.
 */
package com.norvivia.zh132.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rqny.cjditu.R;
import com.norvivia.zh132.entity.PoiBean;

import java.util.ArrayList;
import java.util.List;

//收藏数据
public class CollectAdapter132 extends BaseRecyclerAdapter<PoiBean> {
    public OnCollectItemClickListener listener;
    /**
     * Checkbox visibility reads this only while binding, so after a change the rows must be
     * rebound, for example with notifyDataSetChanged, before the checkboxes appear or hide.
     */
    public boolean editMode;
    public CollectAdapter132(Context ctx, List<PoiBean> list, OnCollectItemClickListener l) {
        super(ctx, list);
        listener = l;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PoiBean poi = getItems().get(position);
        LinearLayout rootLin = holder.rootView.findViewById(R.id.rootLin);
        TextView titleText=holder.rootView.findViewById(R.id.title);
        TextView addressText =holder.rootView.findViewById(R.id.context);  //地址就是数据
        ImageView check=holder.rootView.findViewById(R.id.checkboxCollect);

        titleText.setText(poi.getName());   //自定义名称
        addressText.setText(poi.getAddress()); //收藏的地址
        if (editMode) {   //编辑模式时显示
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }
        rootLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    getItems().get(position).setCheck(!poi.isCheck());
                    notifyItemChanged(position);
                } else
                    listener.onCollectItemClick(poi);
            }
        });
            // Runs after the click listener is set, so each rebind after a tap shows the flipped
            // state: check_b1 when checked, check_b2 when not.
            check.setImageResource(poi.isCheck() ? R.mipmap.check_b1: R.mipmap.check_b2);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_collect, parent, false);
        return new ViewHolder(itemView);
    }

    public interface OnCollectItemClickListener {
        void onCollectItemClick(PoiBean bean);
    }

    /**
     * Builds a new list of the checked places in list order; an empty result means none are
     * checked, and the items list must not be null.
     */
    public List<PoiBean> getCheckedItems() {
        List<PoiBean> list = getItems();
        List<PoiBean> newList = new ArrayList<>();
        for (int i = 0; i < list.size();i++)
            if (list.get(i).isCheck())
                newList.add(list.get(i));
        return newList;
    }

    public void checkAll() {
        List<PoiBean> list = getItems();
        // A null or empty list returns early, so no redraw is requested.
        if (list == null || list.size() <= 0)
            return;
        for (int i = 0; i < list.size();i++) list.get(i).setCheck(true);
        notifyDataSetChanged();
    }

    public void uncheckAll() {
        List<PoiBean> list = getItems();
        if (list == null || list.size() <= 0)
            return;
        for (int i = 0; i < list.size();i++) list.get(i).setCheck(false);
        notifyDataSetChanged();
    }

}
