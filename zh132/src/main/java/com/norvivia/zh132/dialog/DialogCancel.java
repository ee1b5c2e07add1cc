/*
 * Builds a rounded white dialog with a text field: tapping tvCancel hands the typed text to a
 * callback and closes, while tapping tvNo just closes.
 */
package com.norvivia.zh132.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rqny.cjditu.R;
import com.norvivia.zh132.entity.IDialogCallBack;

/**
 * <p>
 * 注销账号
 */
public class DialogCancel extends AbsBaseCircleDialog {
    /**
     * Receives the entered text; it must be set through setCallBack before tvCancel is tapped,
     * because confirmInput calls it with no null check.
     */
    public IDialogCallBack callback;

    private void confirmInput(EditText input, View v) {
        // The raw text is passed on, so an empty field still fires the callback, with an empty
        // string.
        callback.ok(input.getText().toString());
        dismiss();
    }

    private void onCancel(View v) {
        dismiss();
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    public static DialogCancel newInstance() {
        DialogCancel dialogCancel = new DialogCancel();
        dialogCancel.setRadius(10);
        dialogCancel.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialogCancel;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_cancel, container, false);
        EditText input = v.findViewById(R.id.et_user);
        v.findViewById(R.id.tvNo).setOnClickListener(this::onCancel);
        // Captures the field found above, so the click reads the field's contents at tap time
        // rather than at inflation.
        v.findViewById(R.id.tvCancel).setOnClickListener(b -> confirmInput(input, b));
        return v;
    }
}
