/*
 * Maps the order list response into Order models carrying only id and status, in response order;
 * ProductMapper.mapOrderProductResponse fills the products for a single order.
 */
package com.ralleria.masterclass.api.mapper;

import com.ralleria.masterclass.api.entity.response.OrdersResponse;
import com.ralleria.masterclass.models.Order;

import java.util.ArrayList;

public class OrderMapper {

    public static ArrayList<Order> mapOrderResponse(ArrayList<OrdersResponse> ordersResponses) {
        ArrayList<Order> orders = new ArrayList<>();
        for (OrdersResponse ordersResponse:ordersResponses) {
            Order order = new Order();
            order.setId(ordersResponse.getId());
            order.setOrderStatus(ordersResponse.getStatus());
            orders.add(order);
        }
        return orders;
    }
}
