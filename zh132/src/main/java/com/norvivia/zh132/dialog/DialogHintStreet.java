/*
 * Informational dialog built by newInstance from dialog_street, with a single tvClickYes view that
 * closes it; no callback exists, so nothing is reported back.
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
 * 街景
 * <p>
 */
public class DialogHintStreet extends AbsBaseCircleDialog {

    /**
     * Acknowledgement only: it just dismisses, since this class has no callback field to notify.
     */
    private void onConfirm(View v) {
        dismiss();
    }

    public static DialogHintStreet newInstance() {
        DialogHintStreet dialog = new DialogHintStreet();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_street, container, false);
        v.findViewById(R.id.tvClickYes).setOnClickListener(this::onConfirm);
        return v;
    }
}
