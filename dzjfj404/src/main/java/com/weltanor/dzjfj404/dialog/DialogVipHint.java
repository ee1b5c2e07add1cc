/*
 * Shows a VIP prompt on a fully transparent background. Its pay button reports "1" to the
 * registered IDialogCallBack, and its close button only dismisses. newInstance picks the text mode
 * and createView applies it: a null argument selects mode 1, which keeps hint1 from the layout and
 * shows hint2. Any other string selects mode 2, which writes that string into hint1 and hides
 * hint2.
 */
package com.weltanor.dzjfj404.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.model.IDialogCallBack;

public class DialogVipHint extends AbsBaseCircleDialog {

    public IDialogCallBack callback;
    /**
     * Both fields are static, so each newInstance call overwrites the text and mode for every
     * instance, and createView reads whatever the latest call stored.
     */
    public static String message;
    public static int messageType = 1;//默认VIP提醒
    private void onClickPay(View view) {
        callback.ok("1");
        dismiss();
    }
    private void onClickClose(View view) {
        dismiss();
    }

    public static DialogVipHint newInstance(String message1) {
        DialogVipHint dialogVipHint = new DialogVipHint();
        dialogVipHint.setRadius(10);
        dialogVipHint.setBackgroundColor(Color.parseColor("#00000000"));
        if(message1==null){
            message="VIP会员享有功能\n当前无法操作，请先解锁VIP会员！";
            messageType=1;
        }else{
            message=message1;
            messageType=2;
        }
        return dialogVipHint;
    }

    public void setCallBack(final IDialogCallBack callback) {
        this.callback = callback;
    }
    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_vip_hint, parent, false);
        if(messageType==2){
            TextView msgTxt=view.findViewById(R.id.hint1);
            msgTxt.setText(message);
            view.findViewById(R.id.hint2).setVisibility(View.GONE);
        }else{
            view.findViewById(R.id.hint2).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.goPuy).setOnClickListener(v->onClickPay(v));
        view.findViewById(R.id.closes).setOnClickListener(v->onClickClose(v));
        return view;
    }

}
