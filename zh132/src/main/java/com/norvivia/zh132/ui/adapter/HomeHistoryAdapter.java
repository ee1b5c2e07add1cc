/*
 * Lists search-history places on the home screen, one name per row, built by PoiNameFormatter from
 * each place's name and new name. A tap passes the place at that row to the listener, if one is
 * set.
 */
package com.norvivia.zh132.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.map.core.util.PoiNameFormatter;

import com.rqny.cjditu.R;
import com.norvivia.zh132.entity.PoiBean;

//首页历史数据
public class HomeHistoryAdapter extends BaseRecyclerAdapter<PoiBean> {
    public OnHistoryItemClickListener listener;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TextView nameText = holder.rootView.findViewById(R.id.text_start);
        nameText.setText(PoiNameFormatter.format(getItems().get(position).getName(), getItems().get(position).getNewName()));
        holder.rootView.findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, taps do nothing.
                if (listener != null)
                    listener.onHistoryItemClick(getItems().get(position));
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_search_history, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Protected, so only subclasses or same-package code can create it; context and items start
     * null, so getItemCount is 0 until setItems is called.
     */
    protected HomeHistoryAdapter() {
        super(null, null);
    }

    public interface OnHistoryItemClickListener {
        void onHistoryItemClick(PoiBean bean);
    }

    public void setOnItemClickListener(OnHistoryItemClickListener l) {
        listener = l;
    }
}
