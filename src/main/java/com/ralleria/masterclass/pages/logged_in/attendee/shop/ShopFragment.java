/*
 * Shows the shop screen: the product list with plus and minus controls, a search field, the
 * running total and a buy button. Taps and search text go to ShopPresenter, which answers through
 * the ShopView callbacks that refresh the adapter, the total and the buy button. A confirmed
 * purchase runs through two non-cancelable popups, first the order number and then a status
 * reminder. The screen is then replaced by the order's details.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment;
import com.ralleria.masterclass.models.Product;
import com.ralleria.masterclass.pages.dialog.ConfirmationDialog;
import com.ralleria.masterclass.pages.logged_in.attendee.order_details.OrderDetailsFragment;

import java.util.ArrayList;

public class ShopFragment extends BaseMvpFragment<ShopPresenter> implements ShopPresenter.ShopView {

    @BindView(R.id.flRvLesson)
    RecyclerView flRvLesson;

    @BindView(R.id.fsEtSearch)
    EditText fsEtSearch;

    @BindView(R.id.fsTvBuy)
    TextView fsTvBuy;

    @BindView(R.id.fsTvTotalPrice)
    TextView fsTvTotalPrice;

    private ShopAdapter adapter;


    public static ShopFragment newInstance() {
        Bundle args = new Bundle();

        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter();
    }

    @Override
    protected void onCreateView() {
        setTitle(getResources().getString(R.string.phi_shop));
        showLogOut();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        flRvLesson.setLayoutManager(linearLayoutManager);
        // When a drag starts, the keyboard is hidden and the search field loses focus, so the
        // whole list is visible while scrolling.
        flRvLesson.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideSoftKeyboard();
                    fsEtSearch.clearFocus();
                }
            }
        });

        // The reply comes through onGetProductsSuccess, which uses adapter; adapter is set later
        // in this method, so the reply is expected to arrive afterwards.
        presenter.getProducts();

        fsTvTotalPrice.setText("0");

        // false selects the editable mode with plus and minus controls and row totals.
        adapter = new ShopAdapter(getActivity(), false);
        adapter.setListener(new ShopAdapter.ShopInteractionListener() {

            @Override
            public void onClickPlus(Product product) {
                presenter.addProduct(product);
            }

            @Override
            public void onClickMinus(Product product) {
                presenter.removeProduct(product);
            }

            @Override
            public void onClickProduct() {
                // A tap on a row body only dismisses the keyboard.
                hideSoftKeyboard();
                fsEtSearch.clearFocus();
            }
        });

        // Half alpha marks the buy button as inactive until updateTotalPrice sees a non-zero
        // total; the button stays clickable, and onClickBuy checks the selection itself.
        fsTvBuy.setAlpha(0.5f);
        flRvLesson.setHasFixedSize(true);
        flRvLesson.setAdapter(adapter);
    }


    @OnClick(R.id.fsTvBuy)
    public void onClickBuy() {

        // Without selected products the tap does nothing.
        if (presenter.hasSelectedProducts()) {

            ConfirmationDialog.createDialog(getActivity(),
                    getString(R.string.order),
                    getString(R.string.submit_your_order),
                    getString(R.string.yes),
                    getString(R.string.no),
                    new ConfirmationDialog.ConfirmationDialogListener() {
                        @Override
                        public void onConfirm() {
                            presenter.buy();
                        }

                        // Cancelling leaves the selection as it is.
                        @Override
                        public void onCancel() {}
                    });
        }
    }

    @OnTextChanged(R.id.fsEtSearch)
    public void onSearchChange(CharSequence s) {
        // Runs on every change of the search text, including when goToDetailsScreen clears it.
        presenter.filterProducts(s.toString());
    }


    @Override
    public void onGetProductsSuccess(ArrayList<Product> products) {
        adapter.setProducts(products);
        // setProducts does not notify, so the redraw is done here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetProductsFailed(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBuySuccess(int orderId) {
        showOrderSuccessPopup(orderId);
    }

    @Override
    public void updateTotalPrice(float price) {

        // The total is compared exactly with 0: zero resets the text to "0" and dims the button,
        // and any other value, such as 12.5, shows "12.5€" at full alpha.
        if (price == 0) {
            fsTvTotalPrice.setText("0");
            fsTvBuy.setAlpha(0.5f);
        }
        else {
            fsTvBuy.setAlpha(1f);
            fsTvTotalPrice.setVisibility(View.VISIBLE);
            fsTvTotalPrice.setText(price + "€");
        }
    }

    @Override
    public void onAddProductSuccess() {
        // A full redraw shows the changed quantity and row total.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoveProductSuccess() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBuyFailed(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    private void showOrderSuccessPopup(int orderId) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        // Because the popup is not cancelable, only Ok closes it, so the user always goes on to
        // the status popup and then to the details screen.
        builder.setTitle(getString(R.string.order_submited))
                .setMessage(getOrderSubmittedPopupText(orderId))
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showCheckStatusPopup(orderId);
                            }
                        });
        builder.create().show();
    }

    private void showCheckStatusPopup(int orderId) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.phi_shop))
                .setMessage(getString(R.string.check_status_of_your_order))
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                goToDetailsScreen(orderId);
                            }
                        });
        builder.create().show();
    }

    private void goToDetailsScreen(int orderId) {
        adapter.notifyDataSetChanged();
        // Clearing the search text fires onSearchChange with an empty string, so the presenter
        // drops its filter before the screen is left.
        fsEtSearch.setText("", TextView.BufferType.EDITABLE);

        // getFragmentManager returns null when the fragment is not attached, and navigation is
        // then skipped.
        if (getFragmentManager() != null) {
            // Replacing the fragment with addToBackStack lets Back return to the shop.
            getFragmentManager().beginTransaction().replace(R.id.aloFlFragmentContainer, OrderDetailsFragment.newInstance(orderId), OrderDetailsFragment.class.getSimpleName()).addToBackStack(null).commit();
        }
    }

    private SpannableString getOrderSubmittedPopupText(int orderId) {
        String textOne = getString(R.string.your_order_submited_successfully);
        String textTwo = getString(R.string.order_number) + " " + orderId;
        String textThree = getString(R.string.order_must_be_paid);
        String builder = textOne + "\n\n" + textTwo + "\n\n" + textThree;

        SpannableString popupText = new SpannableString(builder);

        // indexOf returns the first match. For example, with textOne of 20 characters and textTwo
        // of 15, each followed by two newlines, the third paragraph starts at index 39, and the
        // span runs from there to the end.
        int textThreeIndex = builder.indexOf(textThree);
        
        // The payment note is drawn at 60% of the normal size and in black.
        popupText.setSpan(new RelativeSizeSpan(0.6f), textThreeIndex, builder.length(),0); // set size
        popupText.setSpan(new ForegroundColorSpan(Color.BLACK), textThreeIndex, builder.length(), 0);// set color

        return popupText;
    }
}
