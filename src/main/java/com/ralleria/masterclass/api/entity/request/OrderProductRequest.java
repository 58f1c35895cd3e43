/*
 * Body of a product order: the chosen product lines and a total price, which Jackson writes under
 * the keys products and price.
 */
package com.ralleria.masterclass.api.entity.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

import java.util.ArrayList;

public class OrderProductRequest extends BaseEntity {

    @JsonProperty("products")
    private ArrayList<ProductDataRequest> products;

    /**
     * This is a float, like Product.getTotalPrice. A total such as 3.6000001 can be rounded first
     * with FWWUtility.roundToCents.
     */
    @JsonProperty("price")
    private float price;

    public void setProducts(ArrayList<ProductDataRequest> products) {
        this.products = products;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
