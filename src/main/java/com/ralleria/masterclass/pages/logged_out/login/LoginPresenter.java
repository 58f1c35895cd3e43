/*
 * Holds the latest login code from the fragment and runs the attendee login with it. If the code
 * is null or empty, login only calls onTicketCodeEmpty. Otherwise it sends the request on an io
 * thread and handles the reply on the main thread. On success it saves the session key and the
 * attendee user type, sets the token on RestClient, and only then calls loginSuccess. On error it
 * passes the throwable's message to onLoginFailed.
 */
package com.ralleria.masterclass.pages.logged_out.login;

import android.text.TextUtils;

import com.ralleria.masterclass.api.manager.RequestManager;
import com.ralleria.masterclass.api.rest.RestClient;
import com.ralleria.masterclass.fww.FWWSharedPreferences;
import com.ralleria.masterclass.fww.mvp.BasePresenter;
import com.ralleria.masterclass.fww.mvp.BaseView;
import com.ralleria.masterclass.models.UserType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {

    /**
     * This is null until the fragment calls setTicketCode, from typing or from a scan.
     */
    private String ticketCode;

    public void login() {
        // TextUtils.isEmpty is true for both null and "", but a code of only spaces such as " "
        // still goes to the request.
        if (TextUtils.isEmpty(ticketCode)){
            getView().onTicketCodeEmpty();
            return;
        }
        // The subscription is added to the disposable container so it can be disposed with the
        // presenter.
        disposable.add(RequestManager.attendeeLogin(ticketCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                            // The key is stored and set on RestClient before loginSuccess, so the
                            // logged-in screen that loginSuccess opens already has the token.
                            FWWSharedPreferences.getInstance().setApiToken(user.getSessionKey());
                            FWWSharedPreferences.getInstance().setUserType(UserType.ATTENDEE.getId());
                            RestClient.INSTANCE.setToken(user.getSessionKey());
                            getView().loginSuccess();
                        },
                        throwable -> {
                            getView().onLoginFailed(throwable.getMessage());
                        })
        );
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public interface LoginView extends BaseView {
        void loginSuccess();
        void onLoginFailed(String errorMessage);
        void onTicketCodeEmpty();
    }
}
