/*
 * Shows a rounded confirmation dialog with three buttons. clickNo and imgClose3 only dismiss it,
 * while clickOk reports "1" to the registered IDialogCallBack and then dismisses. newInstance sets
 * the corner radius and background, and setCallBack has to run before the user can press clickOk.
 */
package com.weltanor.dzjfj404.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.kit.app.frame.base.DialogColors;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.model.IDialogCallBack;

public class DialogLogHintNew extends AbsBaseCircleDialog {

    /**
     * Set through setCallBack and read only when clickOk is pressed.
     */
    public IDialogCallBack callback;

    private void onClickNo(View view) {
        dismiss();
    }

    private void onClickOk(View view) {
        callback.ok("1");
        dismiss();
    }
    private void onClickClose(View view) {
        dismiss();
    }
    public static DialogLogHintNew newInstance() {
        DialogLogHintNew hint = new DialogLogHintNew();
        hint.setRadius(10);
        hint.setBackgroundColor(DialogColors.BACKGROUND);
        return hint;
    }

    public void setCallBack(final IDialogCallBack callback) {
        this.callback = callback;
    }
    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the base dialog decides where the returned view is placed.
        View view = inflater.inflate(R.layout.dialog_login_hint_new, parent, false);
        view.findViewById(R.id.clickNo).setOnClickListener(v->onClickNo(v));
        view.findViewById(R.id.clickOk).setOnClickListener(v->onClickOk(v));
        view.findViewById(R.id.imgClose3).setOnClickListener(v->onClickClose(v));
        return view;
    }

}
