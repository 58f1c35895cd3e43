/*
 * Binds BaseActivity's progress views by id: the constructor looks up the optional progress bar
 * and the progress overlay and gives the overlay a debounced click that calls
 * disableClickOnProgressBar. unbind nulls both fields and removes that listener. Either view may
 * be missing from the layout, which leaves its field null.
 */
package com.ralleria.masterclass.fww.mvp;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View aloFlProgressBarView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Searches the window's decor view, so the views are found anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.indeterminateBar, "field 'progressBar'", ProgressBar.class);
    view = source.findViewById(R.id.aloFlProgressBar);
    target.rlProgressBar = view;
    if (view != null) {
      // Kept here so unbind can remove the listener after the target field has been nulled.
      aloFlProgressBarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.disableClickOnProgressBar();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.rlProgressBar = null;

    if (aloFlProgressBarView != null) {
      aloFlProgressBarView.setOnClickListener(null);
      aloFlProgressBarView = null;
    }
  }
}
