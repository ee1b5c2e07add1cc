/*
 * Replacement for circledialog 5.x (com.mylhyl.circledialog, not served): CircleDialog.Builder with the settings
 * the apps call; show() puts a BaseCircleDialog on the given FragmentManager.
 */
package com.mylhyl.circledialog;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigProgress;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        final TitleParams titleParams = new TitleParams();
        ProgressParams progressParams;
        String text;
        String negativeText;
        String positiveText;
        OnButtonClickListener negativeListener;
        OnButtonClickListener positiveListener;
        float width = 0.8f;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;

        public Builder() {
        }

        public Builder setTitle(String title) {
            titleParams.text = title;
            return this;
        }

        public Builder configTitle(ConfigTitle configTitle) {
            configTitle.onConfig(titleParams);
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** Width as a share of the screen width (0..1). */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        /** Whether the back key closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setProgressText(String text) {
            progress().text = text;
            return this;
        }

        /** {@link ProgressParams#STYLE_HORIZONTAL} or {@link ProgressParams#STYLE_SPINNER}. */
        public Builder setProgressStyle(int style) {
            progress().style = style;
            return this;
        }

        public Builder configProgress(ConfigProgress configProgress) {
            configProgress.onConfig(progress());
            return this;
        }

        /** The listener answers whether the dialog closes; a null listener just closes it. */
        public Builder setNegative(String text, OnButtonClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public BaseCircleDialog create() {
            return BaseCircleDialog.newAbsCircleDialog(this);
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = create();
            // allowed on a stopped screen too (shown from event and network callbacks)
            manager.beginTransaction().add(dialog, "circleDialog").commitAllowingStateLoss();
            return dialog;
        }

        private ProgressParams progress() {
            if (progressParams == null) {
                progressParams = new ProgressParams();
            }
            return progressParams;
        }
    }
}
