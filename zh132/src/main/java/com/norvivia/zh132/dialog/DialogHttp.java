/*
 * One-button notice built by newInstance from dialog_http, with tvClickYes closing it; it takes no
 * callback and returns no result to its caller.
 */
package com.norvivia.zh132.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rqny.cjditu.R;

/**
 * 网页
 * <p>
 */
public class DialogHttp extends AbsBaseCircleDialog {

    /**
     * Just dismisses; no state is stored and no one is notified.
     */
    private void onConfirm(View v) {
        dismiss();
    }

    public static DialogHttp newInstance() {
        DialogHttp dialog = new DialogHttp();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialog;
    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_http, container, false);
        v.findViewById(R.id.tvClickYes).setOnClickListener(this::onConfirm);
        return v;
    }
}
