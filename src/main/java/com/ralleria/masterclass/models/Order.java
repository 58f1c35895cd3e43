/*
 * An order as the app shows it, with id, status and products set one by one after construction.
 * Until they are set, id is 0 and the status and product list are null.
 */
package com.ralleria.masterclass.models;

import java.util.ArrayList;

public class Order {

    private int id;
    private OrderStatus orderStatus;
    private ArrayList<Product> products;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }
}
