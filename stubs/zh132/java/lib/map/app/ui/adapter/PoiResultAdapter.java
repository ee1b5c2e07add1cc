/*
 * Replacement for the maker's in-house list adapter (not served), one class for its three names: place search
 * results with the keyword marked in the name; a tap hands the place to OnSelectPoiListener.
 */
package lib.map.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvivia.zh132.entity.PoiBean;

import java.util.ArrayList;
import java.util.List;

public class PoiResultAdapter extends BaseAdapter {

    public interface OnSelectPoiListener {
        void setPoiEnd(PoiBean poiBean);
    }

    private final Context context;
    private final List<PoiBean> data = new ArrayList<>();
    private String keyword;
    private OnSelectPoiListener listener;

    public PoiResultAdapter(Context context, List<PoiBean> list) {
        this.context = context;
        setList(list);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOnSelectPoiListener(OnSelectPoiListener listener) {
        this.listener = listener;
    }

    public void setList(List<PoiBean> list) {
        data.clear();
        addList(list);
    }

    public void addList(List<PoiBean> list) {
        if (list != null) data.addAll(list);
    }

    public void setData(List<PoiBean> list) {
        setList(list);
    }

    public void addData(List<PoiBean> list) {
        addList(list);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PoiBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float d = context.getResources().getDisplayMetrics().density;
        PoiBean poi = data.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding((int) (16 * d), (int) (10 * d), (int) (16 * d), (int) (10 * d));
        TextView name = new TextView(context);
        name.setTextSize(16);
        name.setTextColor(Color.parseColor("#333333"));
        name.setText(marked(poi.getName() == null ? "" : poi.getName()));
        row.addView(name);
        TextView address = new TextView(context);
        address.setTextSize(13);
        address.setTextColor(Color.parseColor("#888888"));
        address.setText(poi.getAddress());
        row.addView(address);
        row.setOnClickListener(v -> {
            if (listener != null) listener.setPoiEnd(poi);
        });
        return row;
    }

    private CharSequence marked(String name) {
        int at = TextUtils.isEmpty(keyword) ? -1 : name.indexOf(keyword);
        if (at < 0) return name;
        SpannableString s = new SpannableString(name);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#2E8BFF")), at, at + keyword.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
