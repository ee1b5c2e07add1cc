/*
 * Not-logged-in prompt built by newInstance from dialog_login_hint. tvClickYes reports "1" to the
 * callback set by setCallBack and closes. tvClickNo closes without notifying anyone, so callers
 * only hear about acceptance.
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
 * 未登陆
 * 未登录(回调)
 */
public class DialogHintLogin2 extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    private void onCancel(View v) {
        dismiss();
    }

    private void onConfirm(View v) {
        // The fixed "1" carries no data; the call itself is the signal, and it happens before the
        // dialog is dismissed.
        callback.ok("1");
        dismiss();
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    public static DialogHintLogin2 newInstance() {
        DialogHintLogin2 hintLoginDialog = new DialogHintLogin2();
        hintLoginDialog.setRadius(10);
        hintLoginDialog.setBackgroundColor(Color.parseColor("#ffffff"));
        return hintLoginDialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_login_hint, container, false);
        v.findViewById(R.id.tvClickNo).setOnClickListener(this::onCancel);
        v.findViewById(R.id.tvClickYes).setOnClickListener(this::onConfirm);
        return v;
    }

}
