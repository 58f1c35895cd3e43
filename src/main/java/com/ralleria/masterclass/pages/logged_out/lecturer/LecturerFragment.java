/*
 * Lecturer login screen. Each text change and the login tap go to LecturerPresenter, which keeps
 * the typed values, runs the request and calls back loginSuccess or onLoginFailed.
 */
package com.ralleria.masterclass.pages.logged_out.lecturer;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment;
import com.ralleria.masterclass.pages.logged_in.LoggedInActivity;

/**
 * The lecturer's login by username and password. Back returns to the attendee login.
 */
public class LecturerFragment extends BaseMvpFragment<LecturerPresenter> implements LecturerPresenter.LecturerView {

    public static LecturerFragment newInstance() {
        Bundle args = new Bundle();
        LecturerFragment fragment = new LecturerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LecturerPresenter createPresenter() {
        return new LecturerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lecturer;
    }

    @Override
    protected void onCreateView() {
        setTitle(getString(R.string.lecturer_login));
    }

    /**
     * Runs on every edit, so the presenter holds the field's current text whenever login runs.
     */
    @OnTextChanged(R.id.fltEtUsername)
    void onUsernameChange(CharSequence s) {
        presenter.setUsername(s.toString());
    }

    @OnTextChanged(R.id.fltEtPassword)
    void onPasswordChange(CharSequence s) {
        presenter.setPassword(s.toString());
    }

    @OnClick(R.id.fltTvLogin)
    void onClickLogin() {
        presenter.login();
    }

    /**
     * Starts LoggedInActivity, then finishAffinity closes this activity and the ones under it in
     * the task. Back from the logged-in screen therefore leaves the app instead of reaching a
     * login screen.
     */
    @Override
    public void loginSuccess() {
        LoggedInActivity.start(getActivity());
        getActivity().finishAffinity();
    }

    /**
     * The message comes from the presenter with its underscores already turned into spaces, and it
     * is shown as a long toast.
     */
    @Override
    public void onLoginFailed(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }
}
