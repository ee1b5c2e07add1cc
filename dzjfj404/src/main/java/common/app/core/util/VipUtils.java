/* Replacement for the maker's in-house VIP helper (not served): whether the signed-in user holds the paid feature. */
package common.app.core.util;

import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.constants.FeatureEnum;

public class VipUtils {

    /** True when the user's features include MAP_VR (the app's one paid feature). */
    public static boolean isVip() {
        // Every VIP check through this helper depends only on the MAP_VR feature.
        return CacheUtils.canUse(FeatureEnum.MAP_VR);
    }
}
