/*
 * Shows the dialog_clear_map_data yes/no layout: yes reports the fixed string "1" to the callback
 * and closes, while no only closes.
 */
package com.norvivia.zh132.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rqny.cjditu.R;
import com.norvivia.zh132.entity.IDialogCallBack;

/**
 * 清除所有地图数据对话框
 * <p>
 */
public class DialogClearMapData extends AbsBaseCircleDialog {
    /**
     * There is no setter or factory here, so callers assign this field directly; it must be
     * non-null by the time yes is tapped.
     */
    public IDialogCallBack callback;

    private void onConfirm(View v) {
        callback.ok("1");
        dismiss();
    }

    private void onCancel(View v) {
        dismiss();
    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_clear_map_data, container, false);
        v.findViewById(R.id.tvClickNo).setOnClickListener(this::onCancel);
        v.findViewById(R.id.tvClickYes).setOnClickListener(this::onConfirm);
        return v;
    }

}
