/*
 * Jackson serializes it through its annotated fields into one element of the products array of
 * OrderProductRequest. For example, product 7 taken twice gives {"id":7,"quantity":2}.
 */
package com.ralleria.masterclass.api.entity.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

/**
 * One ordered product and how many of it.
 */
public class ProductDataRequest extends BaseEntity {

    @JsonProperty("id")
    private int id;

    @JsonProperty("quantity")
    private int quantity;

    public void setId(int id) {
        this.id = id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
