/*
 * Wires MainFragment to its layout. The constructor looks up each required view by id, stores the
 * PIN EditText in the fragment, and attaches a text watcher and three click listeners that call
 * back into the fragment. Every view that received a listener is kept in a field of its own so
 * unbind can detach that listener. unbind also clears the fragment's field and drops those
 * references. unbind may run once per binding, and a second call throws IllegalStateException.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment_ViewBinding;

public class MainFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private MainFragment target;

  private View view2131230802;

  private TextWatcher view2131230802TextWatcher;

  private View view2131230803;

  private View view2131230805;

  private View view2131230804;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an error with this description when the id is absent from the
    // layout, instead of returning null.
    view = Utils.findRequiredView(source, R.id.fmEtPin, "field 'fmEtPin' and method 'onPinChange'");
    target.fmEtPin = Utils.castView(view, R.id.fmEtPin, "field 'fmEtPin'", EditText.class);
    view2131230802 = view;
    // Only onTextChanged forwards to the fragment, and it passes the whole current text rather
    // than just the changed range; the other two callbacks are left empty.
    view2131230802TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onPinChange(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230802TextWatcher);
    view = Utils.findRequiredView(source, R.id.fmTvJoin, "method 'onClickJoin'");
    view2131230803 = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap on join does not start two
    // join requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmTvShop, "method 'onClickShop'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmTvOrders, "method 'onClickOrders'");
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrders();
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmEtPin = null;

    ((TextView) view2131230802).removeTextChangedListener(view2131230802TextWatcher);
    view2131230802TextWatcher = null;
    view2131230802 = null;
    // Each listener is detached before its view reference is dropped, so taps after unbind no
    // longer reach the fragment.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;

    super.unbind();
  }
}
