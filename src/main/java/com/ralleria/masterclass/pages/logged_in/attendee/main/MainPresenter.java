/*
 * Keeps the PIN last typed in the view and turns a join request into one of two paths. With no PIN
 * it calls onNoPin at once. Otherwise it calls joinLecture on the io scheduler and delivers the
 * result to the view on the main thread, through onJoinSuccess or onJoinError.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.main;

import android.text.TextUtils;

import com.ralleria.masterclass.api.manager.RequestManager;
import com.ralleria.masterclass.api.mapper.ErrorMapper;
import com.ralleria.masterclass.fww.mvp.BasePresenter;
import com.ralleria.masterclass.fww.mvp.BaseView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainPresenter.MainView> {
    private String pin;

    public void join() {
        // TextUtils.isEmpty is true both for null, before any typing, and for the empty text after
        // the field is cleared, so no request is sent in either case.
        if (TextUtils.isEmpty(pin)) {
            getView().onNoPin();
        } else {
            disposable.add(RequestManager.joinLecture(pin)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> getView().onJoinSuccess(),
                            throwable -> getView().onJoinError(ErrorMapper.getErrorMessage(throwable).replaceAll("_", " "))));
        }
    }


    public void setPin(String pin) {
        this.pin = pin;
    }


    public interface MainView extends BaseView {
        void onJoinSuccess();

        void onJoinError(String error);

        void onNoPin();
    }
}
