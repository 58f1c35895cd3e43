/*
 * Holds the attached view and one CompositeDisposable of subscriptions for a presenter. detachView
 * drops the view and disposes every subscription. logOut wipes the stored preferences and the REST
 * client's token.
 */
package com.ralleria.masterclass.fww.mvp;

import com.ralleria.masterclass.api.rest.RestClient;
import com.ralleria.masterclass.fww.FWWSharedPreferences;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<T extends BaseView> {

    protected T view;

    protected CompositeDisposable disposable = new CompositeDisposable();

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (disposable != null) {
            disposable.dispose();
            // Left null after disposal, so subclasses must not add subscriptions once the view is
            // detached; the fragment base gets a presenter from createPresenter for each new view.
            disposable = null;
        }
    }

    protected boolean isViewAttached(){
        return view != null;
    }

    protected T getView() {
        return view;
    }

    public void logOut() {
        // clear shared preferences
        FWWSharedPreferences.getInstance().clear();

        // clear the rest client token
        RestClient.INSTANCE.setToken(null);
    }

}
