/*
 * Keeps one spinner dialog per instance and sends every show and hide through runOnMain, so the
 * Dialog calls happen on the main thread whichever thread asks. The spinner is built on the first
 * showLoading and reused after that, and closing this dialog with dismiss also closes the spinner.
 */
package app.vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/**
 * Base of the app's own dialogs: a Dialog that owns a loading indicator (a spinner in a small window above it).
 * showLoading/hideLoading may be called from any thread.
 */
public class BaseDialog extends Dialog {

    /**
     * Bound to the main looper, so any work posted here runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Dialog loadingDialog;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void showLoading() {
        runOnMain(() -> {
            if (loadingDialog == null) {
                loadingDialog = new Dialog(getContext());
                loadingDialog.setContentView(new ProgressBar(getContext()));
                // Back presses cannot close the spinner; only hideLoading or dismiss do.
                loadingDialog.setCancelable(false);
                if (loadingDialog.getWindow() != null) {
                    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            // Calling showLoading again while the spinner is visible does nothing.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    public void hideLoading() {
        runOnMain(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // On the main thread the spinner closes before this dialog does; from another thread its
        // dismissal is queued and runs later.
        hideLoading();
        super.dismiss();
    }

    private void runOnMain(Runnable r) {
        // On the main thread the work runs at once and finishes before the caller's next line;
        // from any other thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }
}
