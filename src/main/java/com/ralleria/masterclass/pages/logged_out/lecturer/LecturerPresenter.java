/*
 * Holds the lecturer's typed credentials and runs the login. The request from RequestManager is
 * subscribed on an io thread, and its result is handled on the main thread, where the view is told
 * of success or failure.
 */
package com.ralleria.masterclass.pages.logged_out.lecturer;

import com.ralleria.masterclass.api.manager.RequestManager;
import com.ralleria.masterclass.api.mapper.ErrorMapper;
import com.ralleria.masterclass.api.rest.RestClient;
import com.ralleria.masterclass.fww.FWWSharedPreferences;
import com.ralleria.masterclass.fww.mvp.BasePresenter;
import com.ralleria.masterclass.fww.mvp.BaseView;
import com.ralleria.masterclass.models.UserType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LecturerPresenter extends BasePresenter<LecturerPresenter.LecturerView> {

    /**
     * Both start as empty strings, not null, so a login before any typing passes empty strings.
     */
    private String username = "";
    private String password = "";

    /**
     * A failure arrives as a throwable. ErrorMapper turns it into text, and every underscore
     * becomes a space, so "wrong_password" would show as "wrong password".
     */
    public void login() {
        disposable.add(RequestManager.lecturerLogin(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                            // The key and the user type are saved before RestClient gets the same
                            // key and before the view moves on. By the time LoggedInActivity
                            // starts, the preferences and every service from ServiceGenerator use
                            // this session.
                            FWWSharedPreferences.getInstance().setApiToken(user.getSessionKey());
                            FWWSharedPreferences.getInstance().setUserType(UserType.LECTURER.getId());
                            RestClient.INSTANCE.setToken(user.getSessionKey());
                            getView().loginSuccess();
                        },
                        throwable -> getView().onLoginFailed(ErrorMapper.getErrorMessage(throwable).replaceAll("_", " "))));
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Both callbacks arrive on the main thread because of observeOn in login.
     */
    public interface LecturerView extends BaseView {
        void loginSuccess();

        void onLoginFailed(String errorMessage);
    }
}
