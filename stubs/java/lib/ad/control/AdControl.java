/*
 * Stand-in for the ad SDK (not rebuilt): shows no ad. Banner and in-page ad calls leave their container empty;
 * a splash request tells its listener the ad failed and then closed, so the app moves on.
 */
package lib.ad.control;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import lib.ad.core.common.SplashAdListener;

public class AdControl {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** In-page ad: none is shown. */
    public void showAd(ViewGroup container, Activity activity) {
    }

    /** Banner ad: none is shown. */
    public void showBannerAd(ViewGroup container, Activity activity) {
    }

    public void showBanner(ViewGroup container, Activity activity) {
        showBannerAd(container, activity);
    }

    /** Splash ad: none can be loaded; the listener hears so on the main thread, as from a real load. */
    public void showSplashAd(Activity activity, ViewGroup container, View skipView, SplashAdListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(() -> {
            if (activity != null && activity.isFinishing()) {
                return;
            }
            listener.onAdFailed("no ad");
            listener.onAdError("no ad");
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
