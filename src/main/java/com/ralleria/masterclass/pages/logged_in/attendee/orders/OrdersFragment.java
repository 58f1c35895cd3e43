/*
 * Lists the signed-in attendee's orders with pull-to-refresh and lets each one be opened or
 * cancelled. onCreateView sets up an adapter with an empty list, shows the refresh spinner and
 * asks the presenter for orders. The presenter answers through onGetOrdersSuccess or
 * onGetOrdersFailed, and both stop the spinner. The adapter listener opens order details, or asks
 * for confirmation before having the presenter cancel an order. After a cancel, the presenter
 * reloads the list.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.orders;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment;
import com.ralleria.masterclass.models.Order;
import com.ralleria.masterclass.pages.dialog.ConfirmationDialog;
import com.ralleria.masterclass.pages.logged_in.attendee.order_details.OrderDetailsFragment;

import java.util.ArrayList;

public class OrdersFragment extends BaseMvpFragment<OrdersPresenter> implements OrdersPresenter.OrdersView {

    @BindView(R.id.foRvOrders)
    RecyclerView foRvOrders;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private OrdersAdapter adapter;

    /**
     * The arguments bundle stays empty; the list needs no input because the presenter loads the
     * orders itself.
     */
    public static OrdersFragment newInstance() {
        Bundle args = new Bundle();
        OrdersFragment fragment = new OrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrdersPresenter createPresenter() {
        return new OrdersPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders;
    }

    @Override
    protected void onCreateView() {
        setActionName("");
        setTitle(getResources().getString(R.string.orders));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        foRvOrders.setLayoutManager(manager);

        // Starting with an empty list gives an item count of zero until the first load replaces
        // it.
        adapter = new OrdersAdapter(getActivity(), new ArrayList<>());
        // The spinner is shown for the first load as well as for pulls, and only the two presenter
        // callbacks turn it off.
        swipeRefresh.setRefreshing(true);

        adapter.setListener(new OrdersAdapter.OrderInteractionListener() {
            @Override
            public void onClickView(Order order) {
                // getFragmentManager is null while the fragment is not attached; a tap in that
                // state opens nothing.
                if (getFragmentManager() != null)
                    getFragmentManager().beginTransaction()
                            .replace(R.id.aloFlFragmentContainer,
                                    OrderDetailsFragment.newInstance(order.getId()),
                                    OrderDetailsFragment.class.getSimpleName()).addToBackStack(null)
                            .commit();
            }

            @Override
            public void onClickCancel(Order order) {

                // Only onConfirm acts; choosing no closes the dialog and leaves the order as it
                // was.
                ConfirmationDialog.createDialog(getActivity(), getString(R.string.order), getString(R.string.are_you_sure_that), getString(R.string.yes), getString(R.string.no), new ConfirmationDialog.ConfirmationDialogListener() {
                    @Override
                    public void onConfirm() {
                        // The presenter reloads the orders after the cancel succeeds, and that
                        // reload redraws the list.
                        presenter.cancelOrder(order.getId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        foRvOrders.setAdapter(adapter);
        foRvOrders.setHasFixedSize(true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reuses the same load as the first load, so its result also arrives in
                // onGetOrdersSuccess or onGetOrdersFailed.
                presenter.getOrders();
            }
        });

        presenter.getOrders();
    }

    @Override
    public void onGetOrdersSuccess(ArrayList<Order> orders) {
        adapter.setOrders(orders);
        // A full redraw is needed because setOrders only swaps the list reference.
        adapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onGetOrdersFailed(String message) {
        // On failure the list keeps its last contents, and only the spinner is stopped.
        swipeRefresh.setRefreshing(false);
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
