/*
 * Connects an order row's views to OrdersAdapter.OrderViewHolder. The constructor looks up the
 * order-id, status and cancel texts by id and stores them in the holder. It also sends taps on the
 * cancel and view ids to the holder's onClickCancel and onClickView. unbind undoes this once,
 * clearing the holder's fields and both click listeners.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.orders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;

public class OrdersAdapter$OrderViewHolder_ViewBinding implements Unbinder {

  private OrdersAdapter.OrderViewHolder target;

  private View ioTvCancelView;

  /**
   * The view id has no holder field, so this reference is the only handle unbind has for removing
   * that view's listener.
   */
  private View ioTvViewView;

  @UiThread
  public OrdersAdapter$OrderViewHolder_ViewBinding(OrdersAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ioTvOrderId = Utils.findRequiredViewAsType(source, R.id.ioTvOrderId, "field 'ioTvOrderId'", TextView.class);
    target.ioTvStatus = Utils.findRequiredViewAsType(source, R.id.ioTvStatus, "field 'ioTvStatus'", TextView.class);
    // If the layout lacks this id, the lookup fails with a message naming both the field and the
    // click method it serves.
    view = Utils.findRequiredView(source, R.id.ioTvCancel, "field 'ioTvCancel' and method 'onClickCancel'");
    target.ioTvCancel = Utils.castView(view, R.id.ioTvCancel, "field 'ioTvCancel'", TextView.class);
    ioTvCancelView = view;
    // The butterknife debouncing wrapper calls doClick, so the holder method runs from the wrapped
    // click rather than from a plain OnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ioTvView, "method 'onClickView'");
    ioTvViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersAdapter.OrderViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ioTvOrderId = null;
    target.ioTvStatus = null;
    target.ioTvCancel = null;

    // Clearing the listeners drops the anonymous classes that hold the holder as target.
    ioTvCancelView.setOnClickListener(null);
    ioTvCancelView = null;
    ioTvViewView.setOnClickListener(null);
    ioTvViewView = null;
  }
}
