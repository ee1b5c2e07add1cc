/*
 * Yes/no exit dialog built by newInstance from dialog_exit: tapping tvClickYes sends "1" to the
 * callback and then dismisses, and tapping tvClickNo only dismisses. Callers attach the callback
 * with setCallBack after newInstance and before the user can tap yes.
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
 * 退出确认对话框
 */
public class DialogExit extends AbsBaseCircleDialog {
    public IDialogCallBack callback;


    private void onCancel(View v) {
        dismiss();
    }

    private void onConfirm(View v) {
        // The callback runs before dismiss, so its code executes while the dialog is still
        // showing; onConfirm calls it with no null check.
        callback.ok("1");
        dismiss();
    }


    public static DialogExit newInstance() {
        // This class always passes radius 10 and opaque white.
        DialogExit dialogExit = new DialogExit();
        dialogExit.setRadius(10);
        dialogExit.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialogExit;
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_exit, container, false);
        v.findViewById(R.id.tvClickNo).setOnClickListener(this::onCancel);
        v.findViewById(R.id.tvClickYes).setOnClickListener(this::onConfirm);
        return v;
    }

}
