/*
 * Country entry parsed by Gson from api/country/list: a numeric id, a display name and an icon.
 */
package com.weltanor.dzjfj404.net.common.vo;

public class CountryVO {
    private long id;
    private String name;
    private String icon;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
