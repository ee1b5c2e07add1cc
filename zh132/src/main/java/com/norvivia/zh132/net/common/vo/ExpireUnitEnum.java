package com.norvivia.zh132.net.common.vo;

/**
 * Unit of a feature's time limit, with the text shown after the number.
 */
public enum ExpireUnitEnum {
    /**
     * Shown right after expireLength, so 3 with MONTH reads as 3个月.
     */
    DAY("天"),
    MONTH("个月"),
    YEAR("年");

    private final String desc;

    ExpireUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
