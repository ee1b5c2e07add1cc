package com.norvivia.zh132.net.constants;

/**
 * Features a user can buy; BEIDOU opens the VIP features (satellite info, navigation, measuring).
 */
public enum FeatureEnum {
    /**
     * Matched by name with the server's feature, so renaming this constant breaks it.
     */
    BEIDOU
}
