package com.norvivia.zh132.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads for network calls, which block and must stay off the main thread.
 */
public class AppExecutors {
    /**
     * At most three calls run at once; further ones wait in the queue. Calls submitted together
     * may finish in any order.
     */
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3);

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
