/*
 * Decides at launch whether the user goes to the logged-in or logged-out screens. Without both a
 * stored API token and a user type it clears preferences and opens the logged-out activity.
 * Otherwise it installs the token on the REST client, applies the saved language and fetches user
 * data on an io thread. Success opens the logged-in activity and failure clears the session. The
 * splash finishes itself on every route.
 */
package com.ralleria.masterclass.pages;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.api.manager.RequestManager;
import com.ralleria.masterclass.api.rest.RestClient;
import com.ralleria.masterclass.fww.FWWSharedPreferences;
import com.ralleria.masterclass.fww.FWWUtility;
import com.ralleria.masterclass.fww.mvp.BaseActivity;
import com.ralleria.masterclass.models.User;
import com.ralleria.masterclass.pages.logged_in.LoggedInActivity;
import com.ralleria.masterclass.pages.logged_out.LoggedOutActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values are required; if only one is present the session counts as absent and
        // goToLoggedOut wipes the partial preferences.
        if (FWWSharedPreferences.getInstance().getApiToken() == null
                || FWWSharedPreferences.getInstance().getUserType() == null) {
            goToLoggedOut();
            return;
        }

        // The token is put on the shared client before getUserData is subscribed, so the user-data
        // request is made with it.
        RestClient.INSTANCE.setToken(FWWSharedPreferences.getInstance().getApiToken());
        FWWUtility.setLanguage(this,
                FWWSharedPreferences.getInstance().getLanguageCode());

        disposable.add(
                RequestManager.getUserData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (User user) -> {
                                    // The active-lecture flag is saved before LoggedInActivity
                                    // starts because that activity reads it to choose its first
                                    // fragment.
                                    FWWSharedPreferences.getInstance().setHasActiveLecture(user.hasActiveLecture());
                                    LoggedInActivity.start(this);
                                    finish();
                                },
                                e -> {
                                    // Any error drops both the stored session and the client
                                    // token, so the next launch starts logged out.
                                    FWWSharedPreferences.getInstance().clear();
                                    RestClient.INSTANCE.setToken(null);
                                    goToLoggedOut();
                                }
                        )
        );
    }

    /**
     * A user-data request still in flight is dropped, so a left splash opens nothing later.
     */
    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    private void goToLoggedOut() {
        FWWSharedPreferences.getInstance().clear();
        LoggedOutActivity.start(this);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

}
