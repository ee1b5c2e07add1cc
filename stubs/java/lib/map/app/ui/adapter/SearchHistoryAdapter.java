/*
 * Replacement for the maker's in-house list adapter (not served): the search history rows, each keyword with a
 * delete button.
 */
package lib.map.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

    public interface OnSearchHistoryListener {
        void onSearchHistoryClick(String keyword);

        void onSearchHistoryDelete(String keyword);
    }

    private final Context context;
    private final List<String> data = new ArrayList<>();
    private OnSearchHistoryListener listener;

    public SearchHistoryAdapter(Context context, List<String> list) {
        this.context = context;
        setData(list, true);
    }

    public void setOnSearchHistoryDeleteListener(OnSearchHistoryListener listener) {
        this.listener = listener;
    }

    /** Replaces the rows when clear is true, else appends them. */
    public void setData(List<String> list, boolean clear) {
        if (clear) data.clear();
        if (list != null) data.addAll(list);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (16 * d), (int) (12 * d), (int) (16 * d), (int) (12 * d));
        TextView text = new TextView(context);
        text.setTextColor(Color.parseColor("#333333"));
        text.setTextSize(15);
        String keyword = data.get(position);
        text.setText(keyword);
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView delete = new TextView(context);
        delete.setText("×");
        delete.setTextSize(18);
        delete.setTextColor(Color.parseColor("#999999"));
        delete.setPadding((int) (12 * d), 0, 0, 0);
        row.addView(delete);
        row.setOnClickListener(v -> {
            if (listener != null) listener.onSearchHistoryClick(keyword);
        });
        delete.setOnClickListener(v -> {
            if (listener != null) listener.onSearchHistoryDelete(keyword);
        });
        return row;
    }
}
