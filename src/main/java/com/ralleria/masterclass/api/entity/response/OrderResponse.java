/*
 * Answer to placing an order: only the new order's id, read from the key order_id.
 */
package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

public class OrderResponse extends BaseEntity {

    @JsonProperty("order_id")
    private int orderId;

    public int getOrderId() {
        return orderId;
    }
}
