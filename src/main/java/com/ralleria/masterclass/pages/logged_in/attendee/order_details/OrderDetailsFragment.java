/*
 * Shows one order's products, status and total, and lets the attendee cancel the order. The order
 * id goes through the fragment arguments into an OrderDetailsPresenter, which loads the order when
 * the view is created and again on each swipe-to-refresh. The result fills a ShopAdapter list,
 * sets the status text, colour and cancel-button visibility, and gives the summed total.
 * Confirming the cancel dialog asks the presenter to cancel, and a successful cancellation pops
 * this screen off the back stack.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.order_details;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.FWWUtility;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment;
import com.ralleria.masterclass.models.Order;
import com.ralleria.masterclass.models.Product;
import com.ralleria.masterclass.pages.dialog.ConfirmationDialog;
import com.ralleria.masterclass.pages.logged_in.attendee.shop.ShopAdapter;

public class OrderDetailsFragment extends BaseMvpFragment<OrderDetailsPresenter> implements OrderDetailsPresenter.OrderDetailsView {
    /**
     * Bundle key that newInstance writes the order id under and createPresenter reads it back
     * from.
     */
    private static final String ORDER_ID_KEY = "orderIdKey";

    @BindView(R.id.fodRvProducts)
    RecyclerView fodRvProducts;
    @BindView(R.id.fodTvCancel)
    TextView fodTvCancel;
    @BindView(R.id.fodTvStatus)
    TextView fodTvStatus;
    @BindView(R.id.fodTvTotalPrice)
    TextView fodTvTotalPrice;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private ShopAdapter adapter;

    public static OrderDetailsFragment newInstance(int orderId) {
        Bundle args = new Bundle();
        args.putInt(ORDER_ID_KEY, orderId);
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        // Depends on the arguments set by newInstance; Bundle.getInt returns 0 if the key is
        // missing.
        return new OrderDetailsPresenter(getArguments().getInt(ORDER_ID_KEY));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_details;
    }

    @Override
    protected void onCreateView() {
        setActionName("");
        setTitle(getString(R.string.details));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        fodRvProducts.setLayoutManager(linearLayoutManager);
        adapter = new ShopAdapter(getActivity(), true);
        fodRvProducts.setHasFixedSize(true);
        fodRvProducts.setAdapter(adapter);

        // The spinner is turned on before the first request so it shows during the initial load,
        // not only after a pull. The refresh listener repeats the same request, and both the
        // success and the error callback turn the spinner off.
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setOnRefreshListener(() -> presenter.getOrder());
        presenter.getOrder();
    }

    @Override
    public void onGetOrderSuccess(Order order) {
        swipeRefresh.setRefreshing(false);
        // If the status is null, the cancel button, status text and colour keep their layout
        // defaults, and only the product list and total are updated.
        if (order.getOrderStatus() != null) {
            fodTvCancel.setVisibility(order.getOrderStatus().getCancelVisibility());
            fodTvStatus.setText(getResources().getString(order.getOrderStatus().getTextResource()));
            fodTvStatus.setTextColor(getResources().getColor(order.getOrderStatus().getTextColor()));
        }
        adapter.setProducts(order.getProducts());
        // The total is recomputed from each product's total and shown rounded to cents, e.g.
        // 12.5 + 7.5 shows "20.0€" and 3 x 1.2 shows "3.6€". An empty list shows "0.0€".
        float totalPrice = 0;
        for (Product product : order.getProducts()) {
            totalPrice += product.getTotalPrice();
        }
        fodTvTotalPrice.setText(FWWUtility.roundToCents(totalPrice) + "€");
    }

    @Override
    public void onGetOrderError(String error) {
        swipeRefresh.setRefreshing(false);
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancelOrderSuccess() {
        // The cancel result arrives asynchronously and may come after the activity is gone; the
        // toast and the resources need it, so the handler returns early.
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), getResources().getString(R.string.order_canceled_success), Toast.LENGTH_LONG).show();
        if (getFragmentManager() != null) {
            // Removes the top back-stack entry and so leaves the details screen.
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCancelOrderFailed(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.fodTvCancel)
    public void onClickCancel() {
        // The presenter is called only on confirm; the negative choice does nothing.
        ConfirmationDialog.createDialog(
                getActivity(),
                getString(R.string.order),
                getString(R.string.are_you_sure_that),
                getString(R.string.yes),
                getString(R.string.no),
                new ConfirmationDialog.ConfirmationDialogListener() {
                    @Override
                    public void onConfirm() {
                        presenter.cancelOrder();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
