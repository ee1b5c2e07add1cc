/*
 * Shows a fixed login notice from dialog_login_check_not whose clickOk and clickCancel buttons
 * both just dismiss it. It reports nothing to a caller, and since it has no factory it keeps the
 * base dialog's default radius and background.
 */
package com.weltanor.dzjfj404.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rqny.cjditu.R;

public class DialogLoginTextCheck extends AbsBaseCircleDialog {

    private void onClickOk(View view) {
        dismiss();
    }

    private void onClickCancel(View view) {
        dismiss();
    }


    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_login_check_not, parent, false);
        view.findViewById(R.id.clickOk).setOnClickListener(v->onClickOk(v));
        view.findViewById(R.id.clickCancel).setOnClickListener(v->onClickCancel(v));
        return view;
    }

}
