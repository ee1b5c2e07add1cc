package com.norvivia.zh132.net.common.vo;

/**
 * What a product gives: its feature, limited by an amount, by a time, or by neither (for life).
 */
public class ProductFeatureVO {
    private boolean limitAmount;
    /**
     * Read only when limitAmount is true.
     */
    private String amountDesc;
    private boolean limitExpireTime;
    /**
     * Read with expireUnit and only when limitExpireTime is true: 12 with MONTH means twelve
     * months.
     */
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
