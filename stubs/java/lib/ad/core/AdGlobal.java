/* Stand-in for the ad SDK (not rebuilt): global flags the apps hand to it ("left a good rating"). */
package lib.ad.core;

public class AdGlobal {
    public static boolean hasPraised;
    public static boolean hasGoodRating;
}
