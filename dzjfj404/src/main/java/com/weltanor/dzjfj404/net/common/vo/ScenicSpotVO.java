/*
 * Parsed by Gson from the scenic search and country spot pages; it is Serializable so
 * WebActivity.startMe can pass it whole in an Intent extra and read its title, url and introduce
 * back.
 */
package com.weltanor.dzjfj404.net.common.vo;

import java.io.Serializable;

/**
 * 景点（街景 / VR 全景）：url 为全景页面，poster 为相对图片路径（前缀见配置 mapvr_image_url_prefix）
 */
public class ScenicSpotVO implements Serializable {
    private long id;
    private String title;
    private String poster;
    private String url;
    private String introduce;
    private String tag;
    private boolean vip;

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getUrl() {
        return url;
    }

    public String getIntroduce() {
        return introduce;
    }

    public boolean isVip() {
        return vip;
    }
}
