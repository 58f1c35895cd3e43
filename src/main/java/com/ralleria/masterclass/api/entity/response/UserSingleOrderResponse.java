package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

/**
 * One line of an order: the product and how many were ordered.
 */
public class UserSingleOrderResponse extends BaseEntity {

    @JsonProperty("product")
    private ProductResponse productResponse;

    @JsonProperty("quantity")
    private int quantity;

    public ProductResponse getProductResponse() {
        return productResponse;
    }

    public int getQuantity() {
        return quantity;
    }
}
