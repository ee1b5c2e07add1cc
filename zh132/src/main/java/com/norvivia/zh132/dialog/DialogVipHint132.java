/*
 * VIP prompt from dialog_vip_hint on a fully transparent background (#00000000 has zero alpha), so
 * the layout draws its own look. tvClickOk reports "1" to the callback, and imgClo closes the
 * dialog unless closeButtonHidden is set before the view is created.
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

public class DialogVipHint132 extends AbsBaseCircleDialog {
    /**
     * Read when createView runs and again on each ok tap: when true, imgClo gets no listener and
     * onOk leaves the dialog open.
     */
    public boolean closeButtonHidden = false;
    public IDialogCallBack callback;


    private void onOk(View v) {
        // The callback always fires; only the dismiss that follows depends on the flag.
        callback.ok("1");
        if (!closeButtonHidden)
            dismiss();
    }

    private void onClose(View v) {
        dismiss();
    }

    public void setCallBack(IDialogCallBack callback){
        this.callback = callback;
    }
    public static DialogVipHint132 newInstance() {
        DialogVipHint132 dialog = new DialogVipHint132();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_vip_hint, container, false);
        v.findViewById(R.id.tvClickOk).setOnClickListener(this::onOk);
        // With the flag set, imgClo stays visible but does nothing when tapped.
        if (!closeButtonHidden)
            v.findViewById(R.id.imgClo).setOnClickListener(this::onClose);
        return v;
    }
}
