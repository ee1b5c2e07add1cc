/*
 * Holds the state that config loading and sign-in share: LoginNet reads it from CacheUtils, sets
 * configs or features, and writes it back. Configs are read through getConfig with a fallback.
 */
package com.norvivia.zh132.net.common.vo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the app knows after loading configs or signing in: the server's configs, the user, the session token and
 * the user's features.
 */
public class LoginVO {
    private String userId;
    private String token;
    private Map<String, String> configs;
    private List<UserFeatureVO> userFeatures;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getConfig(String key, String defaultValue) {
        // A missing map and a missing key both give defaultValue.
        String value = configs == null ? null : configs.get(key);
        return value == null ? defaultValue : value;
    }

    public boolean getConfigBoolean(String key, boolean defaultValue) {
        String value = getConfig(key, null);
        // Boolean.parseBoolean is true only for "true" in any case, so "1" or "yes" read as false,
        // while an absent key gives defaultValue.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public void setConfigs(Map<String, String> configs) {
        // Null is stored as an empty map.
        this.configs = configs == null ? new HashMap<>() : configs;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }
}
