/*
 * Replacement for the maker's in-house list adapter (not served): the transit schemes of a bus route search, each
 * with its lines, time, length and walk.
 */
package lib.main.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;

import java.util.ArrayList;
import java.util.List;

import lib.main.app.util.map.MapUtils;

public class BusRouteAdapter extends BaseAdapter {

    public interface OnBusPathClickListener {
        void onItemClick(BusPath busPath);
    }

    private final Context context;
    private final List<BusPath> data = new ArrayList<>();
    private final OnBusPathClickListener listener;

    public BusRouteAdapter(Context context, List<BusPath> list, OnBusPathClickListener listener) {
        this.context = context;
        this.listener = listener;
        resetData(list, true);
    }

    /** Replaces the rows when clear is true, else appends them. */
    public void resetData(List<BusPath> list, boolean clear) {
        if (clear) data.clear();
        if (list != null) data.addAll(list);
    }

    /** The line names of a scheme, "1路 > 地铁2号线". */
    public static String lineNames(BusPath path) {
        StringBuilder sb = new StringBuilder();
        if (path.getSteps() != null) {
            for (BusStep step : path.getSteps()) {
                String name = null;
                if (step.getBusLines() != null && !step.getBusLines().isEmpty()) {
                    RouteBusLineItem item = step.getBusLines().get(0);
                    name = item.getBusLineName();
                    if (name != null && name.contains("(")) name = name.substring(0, name.indexOf('('));
                } else if (step.getRailway() != null) {
                    name = step.getRailway().getName();
                }
                if (name != null && !name.isEmpty()) {
                    if (sb.length() > 0) sb.append(" > ");
                    sb.append(name);
                }
            }
        }
        return sb.toString();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public BusPath getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float d = context.getResources().getDisplayMetrics().density;
        BusPath path = data.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding((int) (16 * d), (int) (12 * d), (int) (16 * d), (int) (12 * d));
        TextView title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(16);
        title.setText(lineNames(path));
        row.addView(title);
        TextView info = new TextView(context);
        info.setTextColor(Color.parseColor("#888888"));
        info.setTextSize(13);
        info.setText(MapUtils.formatDuration((int) path.getDuration()) + " | "
                + MapUtils.formatDistance((int) path.getDistance()) + " | 步行"
                + MapUtils.formatDistance((int) path.getWalkDistance()));
        row.addView(info);
        row.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(path);
        });
        return row;
    }
}
