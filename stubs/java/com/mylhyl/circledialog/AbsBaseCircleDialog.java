/*
 * Replacement for circledialog 5.x (com.mylhyl.circledialog, not served): the base DialogFragment whose body the
 * subclass builds in createView; rounded background, width share of the screen, outside-touch cancel.
 */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {

    private int radius = 10;
    private int backgroundColor = Color.TRANSPARENT;
    private float width = 0.8f;
    private boolean canceledOnTouchOutside = true;

    /** Builds the dialog's body. */
    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    /** Corner radius in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    /** Width as a share of the screen width (0..1), or pixels when above 1. */
    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = createView(requireContext(), inflater, container);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius * getResources().getDisplayMetrics().density);
        view.setBackground(background);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Dialog.setCanceledOnTouchOutside(true) would also make a non-cancelable dialog cancelable.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside && isCancelable());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            lp.width = width > 0 && width <= 1 ? (int) (screenWidth * width) : (int) width;
            window.setAttributes(lp);
        }
    }

    /** Closes the dialog, also on a stopped screen (a result that arrives while another screen is in front). */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
