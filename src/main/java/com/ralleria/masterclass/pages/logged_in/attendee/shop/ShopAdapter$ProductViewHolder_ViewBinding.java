/*
 * Connects a shop row's holder to its layout. Each field is looked up by id in the row view, and
 * the plus, minus and more/less views get click listeners that forward to the holder's
 * onClickPlus, onClickMinus and onClickMoreLess. The clickable views are also kept in fields so
 * unbind can remove their listeners. unbind then clears every field and may run only once.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;

public class ShopAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ShopAdapter.ProductViewHolder target;

  private View view2131230849;

  private View view2131230846;

  private View view2131230845;

  @UiThread
  public ShopAdapter$ProductViewHolder_ViewBinding(final ShopAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or has
    // another type, so the layout and the holder must stay in step.
    target.isTvName = Utils.findRequiredViewAsType(source, R.id.isTvName, "field 'isTvName'", TextView.class);
    target.isTvPrice = Utils.findRequiredViewAsType(source, R.id.isTvPrice, "field 'isTvPrice'", TextView.class);
    target.isTvQuantity = Utils.findRequiredViewAsType(source, R.id.isTvQuantity, "field 'isTvQuantity'", TextView.class);
    target.isTvDescription = Utils.findRequiredViewAsType(source, R.id.isTvDescription, "field 'isTvDescription'", TextView.class);
    target.isTvTotal = Utils.findRequiredViewAsType(source, R.id.isTvTotal, "field 'isTvTotal'", TextView.class);
    target.isTvTotalLabel = Utils.findRequiredViewAsType(source, R.id.isTvTotalLabel, "field 'isTvTotalLabel'", TextView.class);
    // Clickable views are found untyped and then cast, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.isTvMoreLess, "field 'isTvMoreLess' and method 'onClickMoreLess'");
    target.isTvMoreLess = Utils.castView(view, R.id.isTvMoreLess, "field 'isTvMoreLess'", TextView.class);
    view2131230849 = view;
    // The debouncing listener ignores further taps until the main thread has handled the one
    // already taken, so a fast double tap on a control reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreLess();
      }
    });
    target.isIvProductImage = Utils.findRequiredViewAsType(source, R.id.isIvProductImage, "field 'isIvProductImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.isIvPlus, "field 'isIvPlus' and method 'onClickPlus'");
    target.isIvPlus = Utils.castView(view, R.id.isIvPlus, "field 'isIvPlus'", ImageView.class);
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.isIvMinus, "field 'isIvMinus' and method 'onClickMinus'");
    target.isIvMinus = Utils.castView(view, R.id.isIvMinus, "field 'isIvMinus'", ImageView.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMinus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAdapter.ProductViewHolder target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isTvName = null;
    target.isTvPrice = null;
    target.isTvQuantity = null;
    target.isTvDescription = null;
    target.isTvTotal = null;
    target.isTvTotalLabel = null;
    target.isTvMoreLess = null;
    target.isIvProductImage = null;
    target.isIvPlus = null;
    target.isIvMinus = null;

    // Removing the listeners means these views no longer hold a reference back to the holder.
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
  }
}
