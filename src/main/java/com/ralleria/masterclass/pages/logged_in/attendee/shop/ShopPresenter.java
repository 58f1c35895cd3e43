/*
 * Holds the shop catalogue and the quantities the attendee picks, and reports every change to a
 * ShopView. getProducts fills allProducts from the server, and filterProducts rebuilds the shown
 * list from it. addProduct and removeProduct change quantity on the Product objects themselves,
 * which both lists share, and then push a new total. buy orders each product with a positive
 * quantity and resets those quantities to zero. Requests run on the io scheduler, report back on
 * the main thread, and are kept in the base presenter's disposable.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.shop;

import com.ralleria.masterclass.api.manager.RequestManager;
import com.ralleria.masterclass.api.mapper.ErrorMapper;
import com.ralleria.masterclass.fww.FWWUtility;
import com.ralleria.masterclass.fww.mvp.BasePresenter;
import com.ralleria.masterclass.fww.mvp.BaseView;
import com.ralleria.masterclass.models.Product;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShopPresenter extends BasePresenter<ShopPresenter.ShopView> {
    /**
     * The list last handed to the view, either the server list or a filter result.
     */
    private ArrayList<Product> products;
    /**
     * The full catalogue. Totals, buying, the selection check and filtering all read this list, so
     * items hidden by a filter still count.
     */
    private ArrayList<Product> allProducts;

    public ShopPresenter() {
        products = new ArrayList<>();
        allProducts = new ArrayList<>();
    }

    public void getProducts() {
        disposable.add(RequestManager.getProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(products -> {
                    // products becomes the server's list, while allProducts gets its elements
                    // appended on each call.
                    this.products = products;
                    this.allProducts.addAll(products);
                    getView().onGetProductsSuccess(products);
                }, error -> getView().onGetProductsFailed(ErrorMapper.getErrorMessage(error).replaceAll("_", " "))));
    }

    public void addProduct(Product product) {
        // There is no upper limit. For example, quantity 2 becomes 3, and then the total is summed
        // again over every product.
        product.setQuantity(product.getQuantity() + 1);
        getView().updateTotalPrice(calculateTotalPrice());
        getView().onAddProductSuccess();
    }

    /**
     * The sum runs over allProducts, so products hidden by a filter still count. For example,
     * items totalling 5.0 and 3.0 give 8.0. The sum is rounded to cents.
     */
    private float calculateTotalPrice() {
        float price = 0.0f;
        for (Product product : this.allProducts) {
            price += product.getTotalPrice();
        }
        return FWWUtility.roundToCents(price);
    }

    public void removeProduct(Product product) {
        // Quantity never drops below zero; at zero the call does nothing and the view gets no
        // callback.
        if (product.getQuantity() == 0) {
            return;
        }
        product.setQuantity(product.getQuantity() - 1);
        getView().updateTotalPrice(calculateTotalPrice());
        getView().onRemoveProductSuccess();
    }

    public void buy() {
        // For example, quantities 0, 2 and 1 give two products in the order.
        final ArrayList<Product> selectedProducts = new ArrayList<>();
        for (Product product : this.allProducts) {
            if (product.getQuantity() > 0) {
                selectedProducts.add(product);
            }
        }

        // With nothing selected, no request is sent and the view gets no callback.
        if (selectedProducts.size() == 0) {
            return;
        }

        disposable.add(RequestManager.orderProducts(selectedProducts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderId -> {
                    // Quantities reset only after the server returns an order id; on failure they
                    // stay as they were.
                    for (Product product : selectedProducts) {
                        product.setQuantity(0);
                    }
                    getView().updateTotalPrice(calculateTotalPrice());
                    getView().onBuySuccess(orderId);
                }, error -> getView().onBuyFailed(error.getMessage())));
    }

    /**
     * True when any product in allProducts has a quantity above zero, including products a filter
     * hides.
     */
    public boolean hasSelectedProducts() {
        final ArrayList<Product> selectedProducts = new ArrayList<>();
        for (Product product : this.allProducts) {
            if (product.getQuantity() > 0) {
                selectedProducts.add(product);
            }
        }

        return !(selectedProducts.size() == 0);
    }

    public void filterProducts(String key) {
        // The shown list is emptied in place and refilled, so the view is handed the same list
        // instance each time.
        products.clear();
        // A null key and an empty key both restore the whole catalogue.
        if (key == null) {
            products.addAll(allProducts);
            getView().onGetProductsSuccess(products);
            return;
        }

        if (key.isEmpty()) {
            products.addAll(allProducts);
            getView().onGetProductsSuccess(products);
            return;
        }

        for (Product product : allProducts) {
            // A product without a name or description never matches a non-empty key.
            if (product.getName() == null || product.getDescription() == null) {
                continue;
            }

            // Case-insensitive substring match on the name or the description; for example, key
            // "Gui" matches the name "guitar lesson".
            if (product.getName().toLowerCase().contains(key.toLowerCase()) ||
                    product.getDescription().toLowerCase().contains(key.toLowerCase())) {
                products.add(product);
            }
        }

        getView().onGetProductsSuccess(products);
    }

    public interface ShopView extends BaseView {
        void onGetProductsSuccess(ArrayList<Product> products);

        void onGetProductsFailed(String error);

        void updateTotalPrice(float price);

        void onAddProductSuccess();

        void onRemoveProductSuccess();

        void onBuySuccess(int orderId);

        void onBuyFailed(String error);
    }
}
