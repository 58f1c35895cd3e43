/*
 * Moves product data both ways. Response products become Product models with full photo URLs. A
 * cart of Products becomes an order request with ids, quantities and a summed price. A single
 * order response becomes an Order holding its products with quantities. RequestManager calls these
 * three from getProducts, orderProducts and getOrderById.
 */
package com.ralleria.masterclass.api.mapper;

import com.ralleria.masterclass.Config;
import com.ralleria.masterclass.api.entity.request.OrderProductRequest;
import com.ralleria.masterclass.api.entity.request.ProductDataRequest;
import com.ralleria.masterclass.api.entity.response.OrderProductResponse;
import com.ralleria.masterclass.api.entity.response.ProductResponse;
import com.ralleria.masterclass.api.entity.response.UserSingleOrderResponse;
import com.ralleria.masterclass.models.Order;
import com.ralleria.masterclass.models.Product;

import java.util.ArrayList;

public class ProductMapper {

    /**
     * Each photo path from the response is appended to the photo base (Config.PHOTO_URL) so the model
     * holds a full URL.
     */
    public static ArrayList<Product> mapProductsResponse(ArrayList<ProductResponse> productResponses) {
        ArrayList<Product> products = new ArrayList<>();
        for (ProductResponse productResponse: productResponses) {
            Product product = new Product();
            // No separator is added, so the photo path is joined directly onto the end of the base
            // string.
            product.setPhotoUrl(Config.PHOTO_URL + productResponse.getPhotoUrl());
            product.setName(productResponse.getName());
            product.setPrice(productResponse.getPrice());
            product.setId(productResponse.getId());
            product.setDescription(productResponse.getDescription());
            products.add(product);
        }
        return products;
    }

    public static OrderProductRequest mapProductsRequest(ArrayList<Product> products) {
        // Summed as a float from each product's getTotalPrice: lines totalling 2.5 and 4.0 give
        // 6.5, and an empty cart sends an empty list with price 0.
        float totalPrice = 0;
        ArrayList<ProductDataRequest> productDataRequests = new ArrayList<>();
        for (Product product: products) {
            ProductDataRequest productDataRequest = new ProductDataRequest();
            productDataRequest.setId(product.getId());
            // Each line carries only id and quantity; name, price and photo stay on the client.
            productDataRequest.setQuantity(product.getQuantity());
            productDataRequests.add(productDataRequest);
            totalPrice = totalPrice + product.getTotalPrice();
        }
        OrderProductRequest orderProductRequest = new OrderProductRequest();
        orderProductRequest.setProducts(productDataRequests);
        orderProductRequest.setPrice(totalPrice);
        return orderProductRequest;
    }

    /**
     * Expands each order line into a Product with its quantity. Photo paths get the same base as in
     * mapProductsResponse.
     */
    public static Order mapOrderProductResponse(OrderProductResponse orderProductResponse) {
        Order order = new Order();
        ArrayList<Product> products = new ArrayList<>();
        // Each order line nests the product under getProductResponse, while its quantity sits on
        // the line itself.
        for (UserSingleOrderResponse productResponse:orderProductResponse.getUserSingleOrderResponses()) {
            Product product = new Product();
            product.setDescription(productResponse.getProductResponse().getDescription());
            product.setPrice(productResponse.getProductResponse().getPrice());
            product.setQuantity(productResponse.getQuantity());
            product.setName(productResponse.getProductResponse().getName());
            product.setPhotoUrl(Config.PHOTO_URL + productResponse.getProductResponse().getPhotoUrl());
            products.add(product);
        }
        order.setProducts(products);
        // Status and id come from the order response itself, not from its lines.
        order.setOrderStatus(orderProductResponse.getOrderStatus());
        order.setId(orderProductResponse.getId());
        return order;
    }
}
