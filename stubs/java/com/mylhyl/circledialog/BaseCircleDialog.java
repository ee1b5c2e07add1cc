/*
 * Replacement for circledialog 5.x (com.mylhyl.circledialog, not served): the dialog CircleDialog.Builder shows,
 * built from its settings: title, text, progress and the negative/positive buttons.
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

public class BaseCircleDialog extends AbsBaseCircleDialog {

    CircleDialog.Builder params;

    public static BaseCircleDialog newAbsCircleDialog(CircleDialog.Builder params) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.params = params;
        dialog.setWidth(params.width);
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        dialog.setBackgroundColor(Color.WHITE);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (params == null) {
            // recreated by the system without its builder: nothing to show
            return root;
        }
        TitleParams title = params.titleParams;
        if (title.text != null) {
            TextView tv = text(context, title.text, 18, Color.BLACK);
            tv.setPadding(pad, pad, pad, pad / 2);
            root.addView(tv);
            if (title.isShowBottomDivider) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.LTGRAY);
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.max(1, (int) dp)));
            }
        }
        if (params.text != null) {
            TextView tv = text(context, params.text, 15, Color.DKGRAY);
            tv.setPadding(pad, pad, pad, pad);
            root.addView(tv);
        }
        ProgressParams progress = params.progressParams;
        if (progress != null) {
            ProgressBar bar = progress.style == ProgressParams.STYLE_SPINNER
                    ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setIndeterminate(progress.style == ProgressParams.STYLE_SPINNER || progress.max <= 0);
            if (progress.max > 0) {
                bar.setMax(progress.max);
                bar.setProgress(progress.progress);
            }
            if (progress.indeterminateColor != 0) {
                bar.setIndeterminateTintList(ColorStateList.valueOf(progress.indeterminateColor));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            lp.topMargin = pad;
            root.addView(bar, lp);
            if (progress.text != null && !progress.text.isEmpty()) {
                TextView tv = text(context, progress.text, 14, Color.DKGRAY);
                tv.setPadding(pad, pad / 2, pad, pad);
                root.addView(tv);
            }
        }
        if (params.negativeText != null || params.positiveText != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (params.negativeText != null) {
                buttons.addView(button(context, params.negativeText, params.negativeListener, pad),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            if (params.positiveText != null) {
                buttons.addView(button(context, params.positiveText, params.positiveListener, pad),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);
        }
        return root;
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /** A button that runs its listener and closes the dialog unless the listener answers false. */
    private TextView button(Context context, String label, OnButtonClickListener listener, int pad) {
        TextView tv = text(context, label, 16, Color.parseColor("#007AFF"));
        tv.setPadding(pad, pad, pad, pad);
        tv.setClickable(true);
        tv.setOnClickListener(v -> {
            if (listener == null || listener.onClick(v)) {
                dismissAllowingStateLoss();
            }
        });
        return tv;
    }
}
