/* Stand-in for the ad SDK (not rebuilt): its ad switch; no ad is shown, so the "ad" tag stays hidden. */
package lib.ad.core.util;

public class AdSwitch {
    public static boolean isShowAd() {
        return false;
    }
}
