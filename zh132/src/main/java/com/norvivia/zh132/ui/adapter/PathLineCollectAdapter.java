/*
 * Shows saved routes as rows carrying a name and a fixed pin icon. Outside edit mode, a tap hands
 * the route's PoiBean to the listener. In edit mode, a tap flips the bean's check flag and rebinds
 * that row, so the selection is kept on the beans themselves.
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

import java.util.List;

//收藏线路数据
public class PathLineCollectAdapter extends BaseRecyclerAdapter<PoiBean> {
    public OnPathLineItemClickListener listener;
    /**
     * Read when a row is tapped, so a change takes effect on the next tap without any rebind.
     */
    public boolean editMode;
    public PathLineCollectAdapter(Context ctx, List<PoiBean> list, OnPathLineItemClickListener l) {
        super(ctx, list);
        listener = l;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PoiBean poi = getItems().get(position);
        LinearLayout rootLin = holder.rootView.findViewById(R.id.rootLin);
        TextView titleText=holder.rootView.findViewById(R.id.title);
        ImageView iconImage=holder.rootView.findViewById(R.id.icons);
        // Every row gets the same icon, whatever its item holds.
        iconImage.setImageResource(R.mipmap.icon_posittion12);
        titleText.setText(poi.getName());   //自定义名称
        rootLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (editMode) {
                    getItems().get(position).setCheck(!poi.isCheck());
                    notifyItemChanged(position);
                } else
                    listener.onPathLineItemClick(poi);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_line_collect, parent, false);
        return new ViewHolder(itemView);
    }

    public interface OnPathLineItemClickListener {
             void onPathLineItemClick(PoiBean bean);
         }

}
