/*
 * A shop product as the server sends it, read by Jackson from id, name, description, price and
 * photo_url. It has getters only. Product is the app's own mutable model, which adds a quantity
 * and an expanded flag.
 */
package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

public class ProductResponse extends BaseEntity {

    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private String name;

    @JsonProperty("description")
    private String description;

    @JsonProperty("price")
    private float price;

    @JsonProperty("photo_url")
    private String photoUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getPrice() {
        return price;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
