/*
 * Runs the requests for one order whose id is fixed at construction: getOrder loads it and
 * cancelOrder cancels it. Both requests run on the io scheduler and deliver their results on the
 * main thread. Each subscription is added to the base class's disposable container. Error messages
 * go through ErrorMapper and have their underscores replaced by spaces before they reach the view.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.order_details;

import com.ralleria.masterclass.api.manager.RequestManager;
import com.ralleria.masterclass.api.mapper.ErrorMapper;
import com.ralleria.masterclass.fww.mvp.BasePresenter;
import com.ralleria.masterclass.fww.mvp.BaseView;
import com.ralleria.masterclass.models.Order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsPresenter.OrderDetailsView> {
    private final int id;

    public OrderDetailsPresenter(int id) {
        this.id = id;
    }

    public void getOrder() {
        // Each call adds a new subscription. A refresh while a load is still pending therefore
        // produces two callbacks, one per request.
        disposable.add(RequestManager.getOrderById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> getView().onGetOrderSuccess(response),
                        throwable -> getView().onGetOrderError(ErrorMapper.getErrorMessage(throwable).replaceAll("_", " "))));
    }

    public void cancelOrder() {
        // Success carries no value, so the view receives only the signal; the order is not
        // reloaded here.
        disposable.add(RequestManager.cancelOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> getView().onCancelOrderSuccess(),
                        throwable -> getView().onCancelOrderFailed(ErrorMapper.getErrorMessage(throwable).replaceAll("_", " "))));
    }

    public interface OrderDetailsView extends BaseView {
        void onGetOrderSuccess(Order order);

        void onGetOrderError(String error);

        void onCancelOrderSuccess();

        void onCancelOrderFailed(String error);
    }
}
