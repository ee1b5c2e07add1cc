package com.norvivia.zh132.net.common.vo;

/**
 * State of an order's payment.
 */
public enum PayStatusEnum {
    /**
     * The JSON carries these by name, so the names must match the server's text exactly.
     */
    PENDING,
    PAID,
    CLOSED,
    REFUNDED
}
