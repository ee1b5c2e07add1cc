package com.norvivia.zh132.net.common.dto;

import com.norvivia.zh132.net.BaseDto;

/**
 * Asks for the payment state of one order.
 */
public class OrderStatusDto extends BaseDto {
    public String orderNo;

    /**
     * Takes the orderNo of an OrderVO that createOrder returned.
     */
    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
