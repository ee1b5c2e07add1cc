/*
 * Asks the user for text in et_user and, on clickOk, passes that text to the registered
 * IDialogCallBack before dismissing, while clickNo dismisses without calling back. newInstance
 * sets the radius and background, and setCallBack has to be called before OK is pressed.
 */
package com.weltanor.dzjfj404.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import common.kit.app.frame.base.DialogColors;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.model.IDialogCallBack;

public class DialogLogout extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    private void onClickNo(View view) {
        dismiss();
    }

    /**
     * The text is read at click time, so an empty field yields an empty string.
     */
    private void onClickOk(EditText et_user,View view) {
        callback.ok(et_user.getText().toString());
        dismiss();
    }
    public static DialogLogout newInstance() {
        DialogLogout dialogLogout = new DialogLogout();
        dialogLogout.setRadius(10);
        dialogLogout.setBackgroundColor(DialogColors.BACKGROUND);
        return dialogLogout;
    }

    public void setCallBack(final IDialogCallBack callback) {
        this.callback = callback;
    }
    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_login_out, parent, false);
        view.findViewById(R.id.clickNo).setOnClickListener(v->onClickNo(v));
        // Looked up once per created view and captured by the OK listener.
        EditText et_user=view.findViewById(R.id.et_user);
        view.findViewById(R.id.clickOk).setOnClickListener(v->onClickOk(et_user,v));
        return view;
    }

}
