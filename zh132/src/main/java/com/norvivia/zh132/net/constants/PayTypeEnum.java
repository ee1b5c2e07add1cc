package com.norvivia.zh132.net.constants;

/**
 * Ways to pay an order: in the WeChat app or in the Alipay app.
 */
public enum PayTypeEnum {
    /**
     * Sent by name in CreateOrderDto, so renaming a constant changes the request.
     */
    WXPAY_APP,
    ALIPAY_APP
}
