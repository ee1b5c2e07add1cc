/*
 * Replacement for the maker's in-house map-type picker (not served), one class for its two names: lists 标准地图 (1),
 * 路况地图 (2) and 卫星地图 (3), marks the current one, and answers the one tapped.
 */
package common.app.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MapTypeDialog extends Dialog {

    public interface Callback {
        void onSelected(int index);
    }

    public interface Listener {
        void onMapTypeSelected(int index);
    }

    private static final String[] NAMES = {"标准地图", "路况地图", "卫星地图"};

    public MapTypeDialog(Activity activity, Callback callback, int current) {
        this(activity, current, callback, null);
    }

    public MapTypeDialog(Activity activity, Listener listener, int current) {
        this(activity, current, null, listener);
    }

    private MapTypeDialog(Activity activity, int current, Callback callback, Listener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(activity);
        title.setText("地图类型");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, (int) (14 * dp), 0, (int) (10 * dp));
        root.addView(title);
        for (int i = 0; i < NAMES.length; i++) {
            final int index = i + 1;
            TextView option = new TextView(activity);
            option.setText(NAMES[i]);
            option.setTextSize(15);
            option.setGravity(Gravity.CENTER);
            option.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
            boolean selected = index == current;
            option.setSelected(selected);
            option.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            option.setBackgroundColor(selected ? Color.parseColor("#0066FF") : Color.WHITE);
            option.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onSelected(index);
                }
                if (listener != null) {
                    listener.onMapTypeSelected(index);
                }
                dismiss();
            });
            root.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }
}
