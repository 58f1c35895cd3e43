package com.ralleria.masterclass.fww.mvp;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.ralleria.masterclass.R;

/**
 * Sets and binds the subclass's layout, and shows or hides its progress overlay for the fragments
 * it hosts.
 */
public abstract class BaseActivity extends FragmentActivity implements ProgressBarProvider {

    @BindView(R.id.indeterminateBar) @Nullable ProgressBar progressBar;
    @BindView(R.id.aloFlProgressBar) @Nullable View rlProgressBar;

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    /**
     * Swallows taps on the overlay, so the screen under it can't be used while it shows.
     */
    @OnClick(R.id.aloFlProgressBar)
    @Optional
    void disableClickOnProgressBar() {
    }

    @Override
    public void showProgressBar() {
        if (rlProgressBar != null)
            rlProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        if (rlProgressBar != null)
            rlProgressBar.setVisibility(View.GONE);
    }
}
