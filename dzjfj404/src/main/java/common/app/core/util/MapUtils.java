/*
 * Replacement for the maker's in-house map helper (not served): keeps the latest location fix as the app's current
 * position, and shows the "VIP only" hint for a paid map feature.
 */
package common.app.core.util;

import androidx.fragment.app.FragmentManager;

import com.baidu.location.BDLocation;
import com.weltanor.dzjfj404.MyApplication;
import com.weltanor.dzjfj404.dialog.DialogVipHint;
import com.weltanor.dzjfj404.model.PoiModel;

public class MapUtils {

    public interface Callback {
        /** The user chose to unlock; type 1 = VIP. */
        void onConfirmed(int type);
    }

    /** Stores the fix in the application's current position, which the map, compass and radar screens read. */
    public static void updateLocation(BDLocation location) {
        // A null fix leaves the last stored position unchanged.
        if (location == null) {
            return;
        }
        PoiModel poi = MyApplication.getInstance().getPoiModel();
        poi.setLatitude(location.getLatitude());
        poi.setLongitude(location.getLongitude());
    }

    /** Shows the VIP hint; its "go pay" answers the callback. */
    public static void showVipHint(Callback callback, FragmentManager fragmentManager) {
        DialogVipHint hint = DialogVipHint.newInstance("想要继续放大，请解锁VIP会员");
        hint.setCallBack(result -> {
            // Only the result "1" counts as choosing to pay; with a null callback the choice is
            // dropped.
            if ("1".equals(result) && callback != null) {
                callback.onConfirmed(1);
            }
        });
        hint.show(fragmentManager, "DialogVipHint");
    }
}
