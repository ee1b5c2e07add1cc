/*
 * Shared yes/no dialog whose message is picked by a numeric type passed to newInstance. Yes
 * reports "1" to the callback and dismisses, and no only dismisses. setCallBack returns the
 * dialog, so it can be chained directly after newInstance.
 */
package com.norvivia.zh132.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rqny.cjditu.R;
import com.norvivia.zh132.entity.IDialogCallBack;

public class PublicDialog extends AbsBaseCircleDialog {
    /**
     * Static, so every instance shares it: the latest newInstance call decides the text of any
     * dialog whose view is created after that call.
     */
    public static int type;
    public IDialogCallBack callback;


    private void onCancel(View v) {
        dismiss();
    }

    private void onConfirm(View v) {
        callback.ok("1");
        dismiss();
    }

    public static PublicDialog newInstance(int type) {
        PublicDialog.type = type;
        PublicDialog dialog = new PublicDialog();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialog;
    }

    public PublicDialog setCallBack(IDialogCallBack callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_public, container, false);
        TextView messageText = v.findViewById(R.id.algin3);
        TextView tvClickNo = v.findViewById(R.id.tvClickNo);
        TextView tvClickYes = v.findViewById(R.id.tvClickYes);
        // Types 1, 2, 5 and 12 set the message, and type 2 also relabels both buttons. Any other
        // value, such as 3, keeps whatever text dialog_public itself defines.
        if (type == 1) {
            messageText.setText("是否确定删除？");
        } else if (type == 2) {
            messageText.setText("是否确定删除所有历史记录？");
            tvClickYes.setText("确定");
            tvClickNo.setText("暂不");
        } else if (type == 5) {
            messageText.setText("是否确定收藏此位置？");
        } else if (type == 12) {
            messageText.setText("是否退出账户？");
        }
        v.findViewById(R.id.tvClickNo).setOnClickListener(this::onCancel);
        v.findViewById(R.id.tvClickYes).setOnClickListener(this::onConfirm);
        return v;
    }
}
