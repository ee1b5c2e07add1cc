/*
 * Request body for api/scenic/search, filled through setters before the call.
 */
package com.weltanor.dzjfj404.net.common.dto;

import com.weltanor.dzjfj404.net.BaseDto;

/**
 * 景点搜索条件：tag 为 baidu（国内街景）/ google（国外街景）/ 720yun（VR 全景），pageIndex 从 0 开始，未设 pageSize 时每页 20 条
 */
public class SearchScenicSpotDto extends BaseDto {
    private boolean userUpload;
    private String keyword;
    private String tag;
    private boolean international;
    /**
     * countryId and pageSize are boxed, so while unset they stay null and Gson's default settings
     * leave them out of the JSON; the primitive fields are always sent, as false or 0 when unset.
     */
    private Long countryId;
    private int pageIndex;
    private Integer pageSize;

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
