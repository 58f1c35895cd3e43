/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout by id on top of the base fragment
 * binding, and releases them in reverse order.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.orders;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment_ViewBinding;

public class OrdersFragment_ViewBinding extends BaseMvpFragment_ViewBinding {

  private OrdersFragment target;

  @UiThread
  public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
    // The base binding runs first, so its fields are set before this class looks up its own views.
    super(target, source);
    this.target = target;

    target.foRvOrders = Utils.findRequiredViewAsType(source, R.id.foRvOrders, "field 'foRvOrders'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foRvOrders = null;
    target.swipeRefresh = null;

    // This class clears its own fields before the base unbind, the reverse of the order in the
    // constructor.
    super.unbind();
  }
}
