/*
 * Time unit for product limits; Gson matches the constants by name, and desc is the Chinese
 * display label.
 */
package com.weltanor.dzjfj404.net.constants;

public enum ExpireUnitEnum {
    DAY("天"), MONTH("月"), YEAR("年");

    private final String desc;

    ExpireUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
