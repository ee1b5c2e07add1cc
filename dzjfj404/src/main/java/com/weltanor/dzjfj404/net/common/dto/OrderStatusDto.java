/*
 * Request body for api/order/status; Gson writes orderNo, the number returned by createOrder.
 */
package com.weltanor.dzjfj404.net.common.dto;

import com.weltanor.dzjfj404.net.BaseDto;

/**
 * 查询订单支付状态
 */
public class OrderStatusDto extends BaseDto {
    public String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
