/*
 * Replacement for the maker's in-house first-run consent dialog (not served): the privacy notice with agree and
 * refuse buttons, answered through OnPrivacyListener.
 */
package lib.common.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class PrivacyPolicyDialog extends Dialog {

    public interface OnPrivacyListener {
        void onAgree();

        void onRefuse();
    }

    private OnPrivacyListener listener;

    public PrivacyPolicyDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        float d = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * d);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(activity);
        title.setText("用户协议和隐私政策");
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        TextView text = new TextView(activity);
        text.setTextColor(Color.DKGRAY);
        text.setPadding(0, pad, 0, pad);
        text.setText("感谢您的信任！在使用前请阅读《用户协议》和《隐私政策》。我们会在您同意后才收集定位等信息，"
                + "用于地图、搜索和导航服务。点击“同意”即表示您已阅读并同意上述内容。");
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(text);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(activity);
        Button refuse = new Button(activity);
        refuse.setText("不同意");
        refuse.setTextColor(Color.DKGRAY);
        refuse.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onRefuse();
        });
        Button agree = new Button(activity);
        agree.setText("同意");
        agree.setTextColor(Color.WHITE);
        agree.setBackgroundColor(Color.parseColor("#2E7D32"));
        agree.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onAgree();
        });
        buttons.addView(refuse, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(agree, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    public void setOnPrivacyListener(OnPrivacyListener listener) {
        this.listener = listener;
    }
}
