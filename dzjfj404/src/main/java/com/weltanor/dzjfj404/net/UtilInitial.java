/*
 * Initializes CacheUtils and then the shared-preference helper with the given Context in one call.
 */
package com.weltanor.dzjfj404.net;

import android.content.Context;

import com.weltanor.dzjfj404.net.util.SharePreferenceUtils;

public class UtilInitial {
    public static void init(Context context){
        CacheUtils.init(context);
        SharePreferenceUtils.initSharePreference(context);
    }
}
