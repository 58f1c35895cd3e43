/*
 * Attendee home screen. Every edit of the PIN field is passed to a MainPresenter, and tapping join
 * asks the presenter to join; the screen then reacts to one of the presenter's three outcomes. The
 * shop and orders buttons put ShopFragment or OrdersFragment into aloFlFragmentContainer and add a
 * back-stack entry, so Back returns here. A successful join clears the PIN and replaces this
 * screen with QuestionFragment.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.main;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment;
import com.ralleria.masterclass.pages.logged_in.attendee.orders.OrdersFragment;
import com.ralleria.masterclass.pages.logged_in.attendee.question.QuestionFragment;
import com.ralleria.masterclass.pages.logged_in.attendee.shop.ShopFragment;

public class MainFragment extends BaseMvpFragment<MainPresenter> implements MainPresenter.MainView {
    @BindView(R.id.fmEtPin)
    EditText fmEtPin;

    public static MainFragment newInstance() {
        // The arguments Bundle is empty because this screen takes no parameters.
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void onCreateView() {
        showLogOut();
        hideBack();
    }

    @OnClick(R.id.fmTvJoin)
    void onClickJoin() {
        presenter.join();
    }

    @OnClick(R.id.fmTvShop)
    void onClickShop() {
        // getFragmentManager() returns null while the fragment is detached, so the tap does
        // nothing then instead of crashing.
        if (getFragmentManager() != null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.aloFlFragmentContainer, ShopFragment.newInstance(), ShopFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        }
    }

    @OnClick(R.id.fmTvOrders)
    public void onClickOrders() {
        if (getFragmentManager() != null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.aloFlFragmentContainer, OrdersFragment.newInstance(), OrdersFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        }
    }


    /**
     * Runs on every change, so the presenter always holds the field's current text, including the
     * empty text left after the field is cleared.
     */
    @OnTextChanged(R.id.fmEtPin)
    void onPinChange(CharSequence text) {
        presenter.setPin(text.toString());
    }

    @Override
    public void onJoinSuccess() {
        // Clearing the field fires onPinChange, which resets the presenter's pin to empty, so a
        // later join reports onNoPin until a new PIN is typed.
        fmEtPin.setText("", TextView.BufferType.EDITABLE);
        fmEtPin.clearFocus();
        if(getFragmentManager() != null) {
            // Unlike the shop and orders transactions, this one adds no back-stack entry.
            getFragmentManager().beginTransaction()
                    .replace(R.id.aloFlFragmentContainer, QuestionFragment.newInstance(), QuestionFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public void onJoinError(String error) {
        fmEtPin.setText("", TextView.BufferType.EDITABLE);
        // The toast shows the fixed incorrect-PIN string, not the mapped error text passed in.
        Toast.makeText(getActivity(), getString(R.string.incorrect_pin), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNoPin() {
        Toast.makeText(getActivity(), getString(R.string.please_enter_pin), Toast.LENGTH_LONG).show();
    }
}
