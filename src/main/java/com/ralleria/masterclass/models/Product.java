/*
 * Mutable product model: the server's fields plus the quantity and expanded state that the shop
 * screens change. getTotalPrice is the only value it derives, and it computes it on each call
 * rather than storing it.
 */
package com.ralleria.masterclass.models;

/**
 * A shop product. The quantity is what the attendee picked (or ordered) and expanded whether its
 * description is shown in full.
 */
public class Product {

    private int id;
    private String name;
    private String description;
    private float price;
    private String photoUrl;
    private int quantity;
    private boolean expanded;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Multiplies in float, so price 1.2 with quantity 3 gives 3.6000001 rather than 3.6, and
     * FWWUtility.roundToCents turns that into 3.6. A quantity of 0 gives 0.
     */
    public float getTotalPrice() {
        return price * quantity;
    }
}
