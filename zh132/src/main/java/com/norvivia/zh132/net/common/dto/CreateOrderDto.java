package com.norvivia.zh132.net.common.dto;

import com.norvivia.zh132.net.BaseDto;
import com.norvivia.zh132.net.constants.PayTypeEnum;

/**
 * Creates an order for one product, to be paid the given way.
 */
public class CreateOrderDto extends BaseDto {
    public String productId;
    /**
     * Sent by its enum name; it picks the payment app that payParams are meant for.
     */
    public PayTypeEnum payType;
    public String contact;
    public String remark;

    /**
     * No argument is checked here; null values are kept as given.
     */
    public CreateOrderDto(String productId, PayTypeEnum payType, String contact, String remark) {
        this.productId = productId;
        this.payType = payType;
        this.contact = contact;
        this.remark = remark;
    }
}
