/*
 * Replacement for the maker's in-house route helper (not served): the icon for a walking step's action.
 */
package app.map.core.util;

import com.rqny.cjditu.R;

public class RouteUtil {

    public static class WalkIconMapper {

        /** Turn back, left, right, else straight on. */
        public static int getActionIcon(String action) {
            if (action == null) {
                return R.drawable.walk_straight;
            }
            if (action.contains("调头")) {
                return R.drawable.walk_back;
            }
            if (action.contains("左")) {
                return R.drawable.walk_left;
            }
            if (action.contains("右")) {
                return R.drawable.walk_right;
            }
            return R.drawable.walk_straight;
        }
    }
}
