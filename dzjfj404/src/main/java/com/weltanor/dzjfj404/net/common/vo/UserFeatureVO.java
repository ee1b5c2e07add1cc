/*
 * Entitlement the user holds, parsed by Gson; limitExpireTime goes with expireTime and limitAmount
 * goes with balance, so read each value together with its flag.
 */
package com.weltanor.dzjfj404.net.common.vo;

/**
 * 用户拥有的功能权益：可限时（expireTime 毫秒）或限次数（balance）
 */
public class UserFeatureVO {
    private String feature;
    private boolean limitExpireTime;
    private long expireTime;
    private boolean limitAmount;
    private int balance;

    public String getFeature() {
        return feature;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public int getBalance() {
        return balance;
    }
}
