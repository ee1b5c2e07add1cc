/*
 * Confirms an action from dialog_login_out_ok. clickOk notifies the registered IDialogCallBack and
 * dismisses, and clickNo just dismisses. newInstance sets the corner radius and background, and
 * setCallBack must be called before the user can press OK.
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

public class DialogLogoutOk extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    private void onClickNo(View view) {
        dismiss();
    }

    private void onClickOk(View view) {
        // The argument carries no data, so the callback only learns that OK was pressed.
        callback.ok("");
        dismiss();
    }
    public static DialogLogoutOk newInstance() {
        DialogLogoutOk dialogLogoutOk = new DialogLogoutOk();
        dialogLogoutOk.setRadius(10);
        dialogLogoutOk.setBackgroundColor(DialogColors.BACKGROUND);
        return dialogLogoutOk;
    }

    public void setCallBack(final IDialogCallBack callback) {
        this.callback = callback;
    }
    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_login_out_ok, parent, false);
        view.findViewById(R.id.clickNo).setOnClickListener(v->onClickNo(v));
        view.findViewById(R.id.clickOk).setOnClickListener(v->onClickOk(v));
        return view;
    }

}
