/*
 * Login reply parsed by Gson; the setters for configs and user features allow those two parts to
 * be replaced after parsing.
 */
package com.weltanor.dzjfj404.net.common.vo;

import java.util.List;
import java.util.Map;

/**
 * 登录数据：用户、令牌、服务器配置与功能权益
 */
public class LoginVO {
    private String userId;
    private String userName;
    private String token;
    private Map<String, String> configs;
    private List<UserFeatureVO> userFeatures;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }

    public void setConfigs(Map<String, String> configs) {
        this.configs = configs;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }

    /**
     * Null-safe lookup: with configs null or the key absent, getConfig("k", "x") returns "x"; a
     * present key returns its stored value.
     */
    public String getConfig(String key, String def) {
        String value = configs == null ? null : configs.get(key);
        return value == null ? def : value;
    }
}
