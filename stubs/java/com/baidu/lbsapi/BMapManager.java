/* Stand-in for the Baidu panorama SDK (not served): its engine start; the panorama look-up needs no engine here. */
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    private final Context context;

    public BMapManager(Context context) {
        this.context = context;
    }

    /** Starts the (empty) engine: true once a context is there. */
    public boolean init(MKGeneralListener listener) {
        // The listener is never told a state here, unlike the SDK, which reports its key check
        // through it.
        return context != null;
    }
}
