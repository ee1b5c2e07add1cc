/*
 * Request body for api/order/create; Gson sends productId and payType under these exact names, so
 * renaming a field changes the JSON.
 */
package com.weltanor.dzjfj404.net.common.dto;

import com.weltanor.dzjfj404.net.BaseDto;

/**
 * 创建订单：商品与支付方式（WXPAY_APP / ALIPAY_APP）
 */
public class CreateOrderDto extends BaseDto {
    public String productId;
    public String payType;

    public CreateOrderDto(String productId, String payType) {
        this.productId = productId;
        this.payType = payType;
    }
}
