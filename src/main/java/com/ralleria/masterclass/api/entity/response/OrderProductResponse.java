/*
 * Filled by Jackson from one order's JSON: its id, its status and a products array. Each item of
 * that array is a UserSingleOrderResponse with a product and a quantity.
 */
package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

import java.util.ArrayList;
import com.ralleria.masterclass.models.OrderStatus;

/**
 * One order with its product lines.
 */
public class OrderProductResponse extends BaseEntity {

    @JsonProperty("id")
    private int id;

    @JsonProperty("status")
    private OrderStatus orderStatus;

    /**
     * The JSON key is products, not the Java name. If the key is absent, this field stays null.
     */
    @JsonProperty("products")
    private ArrayList<UserSingleOrderResponse> userSingleOrderResponses;

    public int getId() {
        return id;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public ArrayList<UserSingleOrderResponse> getUserSingleOrderResponses() {
        return userSingleOrderResponses;
    }
}
