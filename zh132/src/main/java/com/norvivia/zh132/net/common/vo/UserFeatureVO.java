package com.norvivia.zh132.net.common.vo;

import com.norvivia.zh132.net.constants.FeatureEnum;

/**
 * A feature the user holds, until expireTime (ms) or, without it, for good.
 */
public class UserFeatureVO {
    private FeatureEnum feature;
    /**
     * Boxed so that a missing time stays null, which means the feature never ends.
     */
    private Long expireTime;

    public FeatureEnum getFeature() {
        return feature;
    }

    public Long getExpireTime() {
        return expireTime;
    }
}
