/*
 * Replacement for the maker's in-house permission helper (not served): the permission sets the apps ask for.
 */
package lib.location.core.utils;

import android.Manifest;

public class PermissionConstants {

    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] PERMISSION_HINT = LOCATION;
}
