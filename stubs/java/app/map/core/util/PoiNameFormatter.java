/*
 * Replacement for the maker's in-house text helper (not served): a place's display name from its name and the
 * name the user gave it.
 */
package app.map.core.util;

import android.text.TextUtils;

public class PoiNameFormatter {

    /** "newName(name)" when both are set and differ, else whichever is set. */
    public static String format(String name, String newName) {
        if (TextUtils.isEmpty(newName) || newName.equals(name)) {
            return name == null ? "" : name;
        }
        if (TextUtils.isEmpty(name)) {
            return newName;
        }
        return newName + "(" + name + ")";
    }
}
