/*
 * One feature inside a product, parsed by Gson, where each limit has its own flag. When
 * limitExpireTime is set, expireLength with expireUnit gives the span, for example 3 and MONTH for
 * three months. amountDesc is display text for the amount limit.
 */
package com.weltanor.dzjfj404.net.common.vo;

import com.weltanor.dzjfj404.net.constants.ExpireUnitEnum;

/**
 * 商品包含的功能：限次数（amountDesc）和 / 或限时（expireLength + expireUnit）
 */
public class ProductFeatureVO {
    private String feature;
    private boolean limitAmount;
    private String amountDesc;
    private boolean limitExpireTime;
    private int expireLength;
    private ExpireUnitEnum expireUnit;

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public ExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
