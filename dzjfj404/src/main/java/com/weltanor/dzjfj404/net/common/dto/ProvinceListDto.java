/*
 * Request body for api/country/spots: the page number is fixed at construction and setCountryId
 * chains, and an unset countryId is sent as 0.
 */
package com.weltanor.dzjfj404.net.common.dto;

import com.weltanor.dzjfj404.net.BaseDto;

public class ProvinceListDto extends BaseDto {
    private final int pageNum;
    private long countryId;

    public ProvinceListDto(int pageNum) {
        this.pageNum = pageNum;
    }

    public ProvinceListDto setCountryId(long countryId) {
        this.countryId = countryId;
        return this;
    }
}
