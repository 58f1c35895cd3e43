/*
 * Binds OrderDetailsFragment's list, status, total and refresh views to its fields by id, and
 * routes taps on the cancel button to onClickCancel. Only the cancel view is kept in a field here,
 * because it is the only one with a listener that unbind must remove. The other views are just
 * assigned to the fragment and set to null on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.order_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment_ViewBinding;

public class OrderDetailsFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private OrderDetailsFragment target;

  private View view2131230808;

  @UiThread
  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check together, and fails with the given
    // description if the view is missing or has another type.
    target.fodRvProducts = Utils.findRequiredViewAsType(source, R.id.fodRvProducts, "field 'fodRvProducts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fodTvCancel, "field 'fodTvCancel' and method 'onClickCancel'");
    target.fodTvCancel = Utils.castView(view, R.id.fodTvCancel, "field 'fodTvCancel'", TextView.class);
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.fodTvStatus = Utils.findRequiredViewAsType(source, R.id.fodTvStatus, "field 'fodTvStatus'", TextView.class);
    target.fodTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.fodTvTotalPrice, "field 'fodTvTotalPrice'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fodRvProducts = null;
    target.fodTvCancel = null;
    target.fodTvStatus = null;
    target.fodTvTotalPrice = null;
    target.swipeRefresh = null;

    // Detaching the listener stops later taps from reaching a fragment whose view fields are
    // already null.
    view2131230808.setOnClickListener(null);
    view2131230808 = null;

    super.unbind();
  }
}
