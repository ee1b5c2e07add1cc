/*
 * Turns the steps of a transit route into a vertical list of rows. The first row always reads as
 * the start and the last as the destination, and each row between is drawn as a walk, bus, railway
 * or taxi leg from its step's type. Bus and railway rows get an ExpandToggleListener that reads
 * the row position from the layout's tag and, on a tap, lists or clears that leg's stops under the
 * row. Binding first clears what a recycled row may hold, so every freshly bound row starts
 * collapsed. formatTime splits a time string after its second character.
 */
package com.norvivia.zh132.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.RailwayStationItem;
import com.rqny.cjditu.R;
import com.norvivia.zh132.entity.SchemeBusStep;

import java.util.List;

public class BusDetailsAdapter extends BaseRecyclerAdapter<SchemeBusStep> {

    public BusDetailsAdapter(Context ctx, List<SchemeBusStep> list) {
        super(ctx, list);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
        // Views are looked up on every bind rather than kept in the holder, because the shared
        // ViewHolder only stores rootView.
        final RelativeLayout itemLayout = holder.rootView.findViewById(R.id.bus_item);
        final TextView busLineName = holder.rootView.findViewById(R.id.bus_line_name);
        ImageView busDirIcon = holder.rootView.findViewById(R.id.bus_dir_icon);
        final TextView busStationNum = holder.rootView.findViewById(R.id.bus_station_num);
        final ImageView busExpandImg = holder.rootView.findViewById(R.id.bus_expand_image);
        ImageView busDirIconUp = holder.rootView.findViewById(R.id.bus_dir_icon_up);
        ImageView busDirIconDown = holder.rootView.findViewById(R.id.bus_dir_icon_down);
        ImageView busSegmentLine = holder.rootView.findViewById(R.id.bus_seg_split_line);
        final LinearLayout expandContentLayout = holder.rootView.findViewById(R.id.expand_content);
        // A recycled row may still hold another step's stops, arrow, split line or click listener.
        expandContentLayout.removeAllViews();
        busExpandImg.setImageResource(R.drawable.down);
        busSegmentLine.setVisibility(View.VISIBLE);
        itemLayout.setOnClickListener(null);

        final SchemeBusStep busSegment = getItems().get(position);
        // Position alone decides the start row: whatever step sits at index 0 shows as 出发, with a
        // line only below its icon and no station count or expand arrow.
        if (position == 0) {
            busDirIcon.setImageResource(R.drawable.dir_start);
            busLineName.setText("出发");
            busDirIconUp.setVisibility(View.INVISIBLE);
            busDirIconDown.setVisibility(View.VISIBLE);
            busSegmentLine.setVisibility(View.GONE);
            busStationNum.setVisibility(View.GONE);
            busExpandImg.setVisibility(View.GONE);

        } else if (position == getItems().size() - 1) {
            // The last index always becomes the destination row; with a one-item list, index 0
            // matches the start branch first, so no end row appears.
            busDirIcon.setImageResource(R.drawable.dir_end);
            busLineName.setText("到达终点");
            busDirIconUp.setVisibility(View.VISIBLE);
            busDirIconDown.setVisibility(View.INVISIBLE);
            busStationNum.setVisibility(View.INVISIBLE);
            busExpandImg.setVisibility(View.INVISIBLE);

        } else if (busSegment.isWalk() && busSegment.getWalk() != null && busSegment.getWalk().getDistance() > 0) {
            // 其中有一个步行段！可以显示！
            busDirIcon.setImageResource(R.drawable.dir13);
            // Only a walk step with a positive distance is drawn here; a zero-distance walk falls
            // through to the bus, railway and taxi checks.
            busDirIconUp.setVisibility(View.VISIBLE);
            busDirIconDown.setVisibility(View.VISIBLE);
            // The cast to int drops the fraction, so a distance of 120.7 metres shows as 步行120米.
            busLineName.setText("步行" + ((int) busSegment.getWalk().getDistance()) + "米");
            busStationNum.setVisibility(View.GONE);
            busExpandImg.setVisibility(View.GONE);
        } else if (busSegment.isBus() && busSegment.getBusLines().size() > 0) {
            // A bus step needs at least one line, and only the first line's name and stop count
            // are shown.
            busDirIcon.setImageResource(R.drawable.dir14);
            busDirIconUp.setVisibility(View.VISIBLE);
            busDirIconDown.setVisibility(View.VISIBLE);
            busLineName.setText(busSegment.getBusLines().get(0).getBusLineName()); // 公交名称 路线名称
            busStationNum.setVisibility(View.VISIBLE);
            // One is added to the passed stations, so a line passing 3 stations shows 4站.
            busStationNum.setText((busSegment.getBusLines().get(0).getPassStationNum() + 1) + "站");
            busExpandImg.setVisibility(View.VISIBLE);
            ExpandToggleListener toggleListener = new ExpandToggleListener(holder, busSegment);
            // The position goes into the tag so the listener can look the step up again when the
            // row is tapped.
            itemLayout.setTag(position);
            itemLayout.setOnClickListener(toggleListener);
        } else if (busSegment.isRailway() && busSegment.getRailway() != null) {
            busDirIcon.setImageResource(R.drawable.dir16);
            busDirIconUp.setVisibility(View.VISIBLE);
            busDirIconDown.setVisibility(View.VISIBLE);
            busLineName.setText(busSegment.getRailway().getName()); //火车名+车次
            busStationNum.setVisibility(View.VISIBLE);
            // Counts the via stops plus one, the same rule as for buses: 2 via stops shows 3站.
            busStationNum.setText((busSegment.getRailway().getViastops().size() + 1) + "站");
            busExpandImg.setVisibility(View.VISIBLE);
            ExpandToggleListener toggleListener = new ExpandToggleListener(holder, busSegment);
            itemLayout.setTag(position);
            itemLayout.setOnClickListener(toggleListener);
        } else if (busSegment.isTaxi() && busSegment.getTaxi() != null) {
            // A taxi leg reuses the bus icon and has no stops to expand.
            busDirIcon.setImageResource(R.drawable.dir14);
            busDirIconUp.setVisibility(View.VISIBLE);
            busDirIconDown.setVisibility(View.VISIBLE);
            busLineName.setText("打车" + "到终点");
            busStationNum.setVisibility(View.GONE);
            busExpandImg.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_bus_segment, parent, false);
        return new ViewHolder(itemView);
    }

    // 公交点击事件
    public interface OnBusItemClickListener {

    }

    public void setOnItemClickListener(OnBusItemClickListener l) {
    }

    /**
     * Click handler for one bound bus or railway row. It keeps that row's arrow and stop container
     * plus its own expand flag, which starts false because each bind creates a new listener after
     * clearing the container.
     */
    public class ExpandToggleListener implements View.OnClickListener {
        public ViewHolder holder;
        public ImageView busExpandImg;
        public LinearLayout expandContentLayout;
        public boolean buslineIsExpand = false;
        public SchemeBusStep busSegment;

        public ExpandToggleListener(BaseRecyclerAdapter.ViewHolder holder, SchemeBusStep busSegment) {
            this.holder = holder;
            this.busSegment = busSegment;
            busExpandImg = holder.rootView.findViewById(R.id.bus_expand_image);
            expandContentLayout = holder.rootView.findViewById(R.id.expand_content);
        }

        /**
         * Inflates one stop row with no parent and appends it, so stops appear in the order this
         * method is called.
         */
        public final void addBusStation(BusStationItem busStationItem) {
            //动态布局的方式加载站点布局
            LinearLayout stationRow = (LinearLayout) View.inflate(holder.rootView.getContext(),R.layout.item_bus_segment_ex, null);
            TextView tvLineName = stationRow.findViewById(R.id.bus_line_station_name);
            tvLineName.setText(busStationItem.getBusStationName());
            expandContentLayout.addView(stationRow);
        }

        /**
         * Like addBusStation, but the row shows the station name followed by its time passed
         * through formatTime, so a time of "0830" appears as "08:30".
         */
        public final void addRailwayStation(RailwayStationItem item) {
            //动态布局的方式加载站点布局
            LinearLayout stationRow = (LinearLayout) View.inflate(holder.rootView.getContext(),R.layout.item_bus_segment_ex, null);
            TextView tvLineName = stationRow.findViewById(R.id.bus_line_station_name);// 显示乘车站名
            tvLineName.setText(item.getName()+" " + formatTime(item.getTime())); //显示乘车站名以及时间
            expandContentLayout.addView(stationRow);
        }

        @Override
        public void onClick(View view) {
            // 定位到点击的行
            int position = Integer.parseInt(String.valueOf(view.getTag()));
            // The step is read again from the list at that index and replaces the one given to the
            // constructor.
            busSegment = getItems().get(position);

            if (busSegment.isBus()) {
                // Expanding adds the departure stop, each stop passed, then the arrival stop, one
                // row each; collapsing removes them all and turns the arrow back down.
                if (!buslineIsExpand) {
                    buslineIsExpand = true;
                    busExpandImg.setImageResource(R.drawable.up);
                    addBusStation(busSegment.getBusLine().getDepartureBusStation());
                    for (BusStationItem busStationItem : busSegment.getBusLine().getPassStations()) {
                        addBusStation(busStationItem);
                    }
                    addBusStation(busSegment.getBusLine().getArrivalBusStation());
                } else {
                    buslineIsExpand = false;
                    busExpandImg.setImageResource(R.drawable.down);
                    expandContentLayout.removeAllViews();
                }
            } else if (busSegment.isRailway()) {
                // Railway legs follow the same toggle, listing departure, via and arrival stops
                // with their times.
                if (!buslineIsExpand) {
                    buslineIsExpand = true;
                    busExpandImg.setImageResource(R.drawable.up);
                    addRailwayStation(busSegment.getRailway().getDeparturestop());
                    for (RailwayStationItem item : busSegment.getRailway().getViastops()) {
                        addRailwayStation(item);
                    }
                    addRailwayStation(busSegment.getRailway().getArrivalstop());
                }else {
                    buslineIsExpand = false;
                    busExpandImg.setImageResource(R.drawable.down);
                    expandContentLayout.removeAllViews();
                }
            }

        }
    }

    /**
     * Inserts a colon after the first two characters, so "0830" becomes "08:30" and "123" becomes
     * "12:3". The string needs at least two characters, or substring throws.
     */
    public static String formatTime( String time ){
        StringBuffer stringBuffer = new StringBuffer(time.substring(0, 2));
        stringBuffer.append(":").append(time.substring(2, time.length()));
        return stringBuffer.toString();
    }
}
