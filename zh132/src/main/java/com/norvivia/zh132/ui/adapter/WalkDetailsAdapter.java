/*
 * Lists the steps of a walking route using the same row layout as the transit list. Position
 * decides the row: index 0 always reads as the start and the last index as the destination,
 * whatever those steps hold. Each step between shows its instruction text with an icon that
 * WalkIconMapper picks from the step's action.
 */
package com.norvivia.zh132.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.map.core.util.RouteUtil.WalkIconMapper;

import com.amap.api.services.route.WalkStep;
import com.rqny.cjditu.R;

import java.util.List;

public class WalkDetailsAdapter extends BaseRecyclerAdapter<WalkStep> {

    public WalkDetailsAdapter(Context ctx, List<WalkStep> list) {
        super(ctx, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView busDirIcon = holder.rootView.findViewById(R.id.bus_dir_icon);
        TextView busLineName = holder.rootView.findViewById(R.id.bus_line_name);
        ImageView busDirIconUp = holder.rootView.findViewById(R.id.bus_dir_icon_up);
        ImageView busDirIconDown = holder.rootView.findViewById(R.id.bus_dir_icon_down);
        ImageView busSegmentLine = holder.rootView.findViewById(R.id.bus_seg_split_line);

        // Every branch sets all five views, so a recycled row keeps nothing from its previous
        // position.
        final WalkStep walkStep = getItems().get(position);
        if (position == 0) {
            // 起始点
            busDirIcon.setImageResource(R.drawable.dir_start);
            busLineName.setText("出发");
            // The start row has a line only below its icon, none above.
            busDirIconUp.setVisibility(View.GONE);
            busDirIconDown.setVisibility(View.VISIBLE);
            busSegmentLine.setVisibility(View.GONE);
        } else if (position == getItems().size() - 1) {
            // 终点
            busDirIcon.setImageResource(R.drawable.dir_end);
            busLineName.setText("到达终点");
            busDirIconUp.setVisibility(View.VISIBLE);
            // The end row has a line above its icon but none below.
            busDirIconDown.setVisibility(View.GONE);
            busSegmentLine.setVisibility(View.VISIBLE);
        } else {
            // 中间点
            busDirIcon.setImageResource(WalkIconMapper.getActionIcon(walkStep.getAction()));
            // With one step, index 0 matches the start branch first, so no end row is drawn; with
            // two steps, no middle row is drawn.
            busLineName.setText(walkStep.getInstruction());
            busDirIconUp.setVisibility(View.VISIBLE);
            busDirIconDown.setVisibility(View.VISIBLE);
            busSegmentLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_bus_segment, parent, false);
        return new ViewHolder(itemView);
    }

    public interface OnWalkDetailsClickListener {
    }

    public void setOnItemClickListener(OnWalkDetailsClickListener l) {
    }
}
