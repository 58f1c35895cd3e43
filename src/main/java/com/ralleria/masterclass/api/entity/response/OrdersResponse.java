/*
 * One item of an order list. It holds an order's id and status, without the product lines that
 * OrderProductResponse carries.
 */
package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;
import com.ralleria.masterclass.models.OrderStatus;

public class OrdersResponse extends BaseEntity {

    @JsonProperty("id")
    private int id;

    @JsonProperty("status")
    private OrderStatus status;

    public int getId() {
        return id;
    }

    public OrderStatus getStatus() {
        return status;
    }
}
