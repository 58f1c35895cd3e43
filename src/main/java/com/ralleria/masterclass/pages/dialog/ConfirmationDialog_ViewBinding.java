/*
 * Connects ConfirmationDialog's four TextView fields to views found by id and routes clicks on the
 * confirm and cancel views to onClickConfirm and onClickCancel through debouncing listeners. The
 * one-argument constructor searches the dialog window's decor view, so the content view must
 * already be set. unbind clears the dialog's view fields and both click listeners, and can succeed
 * only once.
 */
package com.ralleria.masterclass.pages.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;

public class ConfirmationDialog_ViewBinding implements Unbinder {
  private ConfirmationDialog target;

  private View view7f080028;

  private View view7f080027;

  @UiThread
  public ConfirmationDialog_ViewBinding(ConfirmationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationDialog_ViewBinding(final ConfirmationDialog target, View source) {
    this.target = target;

    View view;
    target.cdTvTitle = Utils.findRequiredViewAsType(source, R.id.cdTvTitle, "field 'cdTvTitle'", TextView.class);
    target.cdTvSubTitle = Utils.findRequiredViewAsType(source, R.id.cdTvSubTitle, "field 'cdTvSubTitle'", TextView.class);
    // The confirm view is kept in view7f080028 so unbind can detach its click listener later;
    // findRequiredView throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.cdTvConfirm, "field 'cdTvConfirm' and method 'onClickConfirm'");
    target.cdTvConfirm = Utils.castView(view, R.id.cdTvConfirm, "field 'cdTvConfirm'", TextView.class);
    view7f080028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cdTvCancel, "field 'cdTvCancel' and method 'onClickCancel'");
    target.cdTvCancel = Utils.castView(view, R.id.cdTvCancel, "field 'cdTvCancel'", TextView.class);
    view7f080027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationDialog target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdTvTitle = null;
    target.cdTvSubTitle = null;
    target.cdTvConfirm = null;
    target.cdTvCancel = null;

    view7f080028.setOnClickListener(null);
    view7f080028 = null;
    view7f080027.setOnClickListener(null);
    view7f080027 = null;
  }
}
