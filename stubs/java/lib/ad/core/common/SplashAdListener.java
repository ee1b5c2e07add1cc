/*
 * Stand-in for the ad SDK's splash listener (not rebuilt). The SDK's two releases name the callbacks differently
 * (onAdFailed/onAdShow/onAdDismissed and onAdError/onAdPresent/onAdDismiss); each app overrides its own set.
 */
package lib.ad.core.common;

public interface SplashAdListener {
    default void onAdClick() {
    }

    default void onAdTick(long millisUntilFinished) {
    }

    default void onAdFailed(String message) {
    }

    default void onAdShow() {
    }

    default void onAdDismissed() {
    }

    default void onAdError(String message) {
    }

    default void onAdPresent() {
    }

    default void onAdDismiss() {
    }
}
