/*
 * Logout confirmation built by newInstance from dialog_hint_logout. Yes passes "1" to the callback
 * and closes, and no simply closes. setCallBack must run before the dialog is shown, since
 * onConfirm uses the callback directly.
 */
package com.norvivia.zh132.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rqny.cjditu.R;
import com.norvivia.zh132.entity.IDialogCallBack;

/**
 * 退出登陆提示
 */
public class DialogHintLogout extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    private void onCancel(View v) {
        dismiss();
    }

    private void onConfirm(View v) {
        // Only the yes path reaches the callback, so a caller cannot tell a "no" tap from any
        // other way the dialog closes.
        callback.ok("1");
        dismiss();
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    public static DialogHintLogout newInstance() {
        DialogHintLogout dialogHintLogout = new DialogHintLogout();
        dialogHintLogout.setRadius(10);
        dialogHintLogout.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialogHintLogout;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_hint_logout, container, false);
        v.findViewById(R.id.tvClickNo).setOnClickListener(this::onCancel);
        v.findViewById(R.id.tvClickYes).setOnClickListener(this::onConfirm);
        return v;
    }
}
