/*
 * Binds BaseMvpFragment's title-bar views by id within the fragment's root view. The title and
 * action texts are optional lookups. The logout and back images are cast to ImageView and given
 * debounced clicks that call onClickLogout and onClickBack. unbind nulls the four fields and
 * removes both listeners, and may run only once per binding.
 */
package com.ralleria.masterclass.fww.mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;

public class BaseMvpFragment_ViewBinding implements Unbinder {
  private BaseMvpFragment target;

  private View tnbIvLogoutView;

  private View tnbIvBackView;

  @UiThread
  public BaseMvpFragment_ViewBinding(final BaseMvpFragment target, View source) {
    this.target = target;

    View view;
    target.tnbTvTitle = Utils.findOptionalViewAsType(source, R.id.tnbTvTitle, "field 'tnbTvTitle'", TextView.class);
    target.tnbTvAction = Utils.findOptionalViewAsType(source, R.id.tnbTvAction, "field 'tnbTvAction'", TextView.class);
    view = source.findViewById(R.id.tnbIvLogout);
    target.tnbIvLogout = Utils.castView(view, R.id.tnbIvLogout, "field 'tnbIvLogout'", ImageView.class);
    // A listener is attached only when the view exists, matching the optional click handlers on
    // the fragment.
    if (view != null) {
      // The view is kept here because unbind nulls the fragment's field before it removes the
      // listener.
      tnbIvLogoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickLogout();
        }
      });
    }
    view = source.findViewById(R.id.tnbIvBack);
    target.tnbIvBack = Utils.castView(view, R.id.tnbIvBack, "field 'tnbIvBack'", ImageView.class);
    if (view != null) {
      tnbIvBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickBack();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMvpFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tnbTvTitle = null;
    target.tnbTvAction = null;
    target.tnbIvLogout = null;
    target.tnbIvBack = null;

    if (tnbIvLogoutView != null) {
      tnbIvLogoutView.setOnClickListener(null);
      tnbIvLogoutView = null;
    }
    if (tnbIvBackView != null) {
      tnbIvBackView.setOnClickListener(null);
      tnbIvBackView = null;
    }
  }
}
