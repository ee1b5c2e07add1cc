package com.norvivia.zh132.net;

import com.norvivia.zh132.net.InterfaceManager.LoginNet;

/**
 * Sign-in from the login screen; the result comes back as AutoLoginEvent.
 */
public class NetManager {

    /**
     * Returns nothing; callers wait for AutoLoginEvent, which carries success and msg.
     */
    public static void logNet(String user, String password) {
        LoginNet.login(user, password);
    }
}
