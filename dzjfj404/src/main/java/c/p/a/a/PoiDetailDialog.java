/*
 * Replacement for the maker's in-house place-details dialog (not served; its name is kept as the app calls it):
 * shows a place's name, address, city and coordinates.
 */
package c.p.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltanor.dzjfj404.model.PoiModel;

import java.util.Locale;

/**
 * The content view is rebuilt from the current poi on every show(). A setPoi made before show()
 * appears in the dialog, while one made while it is showing appears only at the next show().
 */
public class PoiDetailDialog extends Dialog {

    private final Activity activity;
    /**
     * Stays null until setPoi runs. If it is still null at show(), the dialog holds only the close
     * line.
     */
    private PoiModel poi;

    public PoiDetailDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Set in the constructor so the no-title feature is requested before show() calls
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setPoi(PoiModel poi) {
        this.poi = poi;
    }

    @Override
    public void show() {
        float dp = activity.getResources().getDisplayMetrics().density;
        // The cast truncates: density 1.5 gives 16 × 1.5 = 24 px, and density 2.75 gives 44 px.
        int pad = (int) (16 * dp);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        if (poi != null) {
            line(root, poi.getName(), 18, Color.BLACK);
            // text() turns a null address or city into "", so the label line still appears with
            // nothing after it.
            line(root, "地址：" + text(poi.getAddress()), 14, Color.DKGRAY);
            line(root, "城市：" + text(poi.getCity()), 14, Color.DKGRAY);
            // Locale.US keeps a dot as the decimal mark on any device locale; %.6f rounds to six
            // places, so 116.4 prints as "116.400000".
            line(root, String.format(Locale.US, "经度：%.6f", poi.getLongitude()), 14, Color.DKGRAY);
            line(root, String.format(Locale.US, "纬度：%.6f", poi.getLatitude()), 14, Color.DKGRAY);
        }
        // Added last, so it sits below the detail lines, or alone when poi is null.
        TextView close = line(root, "关闭", 16, Color.parseColor("#0066FF"));
        // Replaces the 4 px vertical padding set by line() with a top gap of pad and no bottom
        // padding.
        close.setPadding(0, pad, 0, 0);
        close.setOnClickListener(v -> dismiss());
        // Replaces whatever tree an earlier show() set, so repeated shows do not stack views.
        setContentView(root);
        super.show();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Appends a TextView to root, so lines stack in call order. The size is given in sp, but the 4
     * px padding is raw pixels and is not scaled by density. It returns the view so the caller can
     * adjust it.
     */
    private TextView line(LinearLayout root, String text, int sp, int color) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setPadding(0, 4, 0, 4);
        root.addView(tv);
        return tv;
    }
}
