package com.norvivia.zh132.net;

import android.app.Application;

/**
 * Base of the app's Application. The network layer and the app's store are set up by CacheUtils.init, which
 * the app calls in onCreate.
 */
public class NetApplication extends Application {
}
