/*
 * Replacement for the maker's in-house list adapter (not served): the route history rows ("start → end"), a tap
 * asks the route again, the cross deletes it.
 */
package lib.main.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvivia.zh132.entity.RouteHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class RouteHistoryAdapter extends BaseAdapter {

    public interface OnRouteHistoryDeleteListener {
        void onRouteHistoryDelete(RouteHistoryBean bean);

        void onHistoryItemClick(RouteHistoryBean bean);
    }

    private final Context context;
    private final List<RouteHistoryBean> data = new ArrayList<>();
    private OnRouteHistoryDeleteListener listener;

    public RouteHistoryAdapter(Context context, List<RouteHistoryBean> list) {
        this.context = context;
        resetData(list, true);
    }

    public void setOnRouteHistoryDeleteListener(OnRouteHistoryDeleteListener listener) {
        this.listener = listener;
    }

    /** Replaces the rows when clear is true, else appends them. */
    public void resetData(List<RouteHistoryBean> list, boolean clear) {
        // No notifyDataSetChanged is called here, so a list already on screen changes only once
        // the caller notifies the adapter.
        if (clear) data.clear();
        if (list != null) data.addAll(list);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RouteHistoryBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView, which ListView hands back for reuse, is ignored: every call builds a new row
     * and binds fresh click listeners.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float d = context.getResources().getDisplayMetrics().density;
        RouteHistoryBean bean = data.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (16 * d), (int) (12 * d), (int) (16 * d), (int) (12 * d));
        TextView text = new TextView(context);
        text.setTextSize(15);
        text.setTextColor(Color.parseColor("#333333"));
        text.setText(bean.getNameStart() + " → " + bean.getNameEnd());
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView delete = new TextView(context);
        delete.setText("×");
        delete.setTextSize(18);
        delete.setTextColor(Color.parseColor("#999999"));
        delete.setPadding((int) (12 * d), 0, 0, 0);
        row.addView(delete);
        row.setOnClickListener(v -> {
            if (listener != null) listener.onHistoryItemClick(bean);
        });
        delete.setOnClickListener(v -> {
            if (listener != null) listener.onRouteHistoryDelete(bean);
        });
        return row;
    }
}
