/*
 * Loads and cancels orders for OrdersView. Requests run on the io scheduler and deliver results on
 * the Android main thread. Each subscription is kept in disposable, and cancelOrder chains into
 * getOrders on success.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.orders;

import com.ralleria.masterclass.api.manager.RequestManager;
import com.ralleria.masterclass.api.mapper.ErrorMapper;
import com.ralleria.masterclass.fww.mvp.BasePresenter;
import com.ralleria.masterclass.fww.mvp.BaseView;
import com.ralleria.masterclass.models.Order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class OrdersPresenter extends BasePresenter<OrdersPresenter.OrdersView> {


    /**
     * Holds the last list received. It starts empty and is replaced, not merged, on each
     * successful load.
     */
    private ArrayList<Order> orders;

    public OrdersPresenter() {
        this.orders = new ArrayList<>();
    }

    public void getOrders() {

        // Results are observed on the main thread because the view callbacks touch UI widgets.
        disposable.add(RequestManager.getOrders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orders -> {
                    this.orders = orders;
                    getView().onGetOrdersSuccess(this.orders);
                }, e -> {
                    // Underscores in the mapped message become spaces, so ORDER_NOT_FOUND would be
                    // shown as ORDER NOT FOUND.
                    getView().onGetOrdersFailed(ErrorMapper.getErrorMessage(e).replaceAll("_", " "));
                }));
    }

    /**
     * Shows the list again once the order is cancelled.
     */
    public void cancelOrder(int orderId) {
        // A failed cancel goes to onGetOrdersFailed, which stops the refresh spinner and shows the
        // message in the same way a failed load does.
        disposable.add(RequestManager.cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::getOrders,
                        e -> getView().onGetOrdersFailed(ErrorMapper.getErrorMessage(e).replaceAll("_", " "))));
    }

    public interface OrdersView extends BaseView {
        void onGetOrdersSuccess(ArrayList<Order> orders);

        void onGetOrdersFailed(String message);
    }
}
