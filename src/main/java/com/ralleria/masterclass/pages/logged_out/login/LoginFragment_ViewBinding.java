/*
 * Connects LoginFragment to its layout. The constructor finds the three clickable views and the
 * code text field in source. It gives the clickable views debounced click listeners that call the
 * fragment's handlers, and gives the field a TextWatcher that sends each change to
 * onUserCodeChange. Each view and the watcher are kept in fields so that unbind can remove those
 * same listeners later. unbind works only once, because a second call throws.
 */
package com.ralleria.masterclass.pages.logged_out.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment_ViewBinding;

public class LoginFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private LoginFragment target;

  private View view7f080048;

  private View view7f080050;

  private View view7f08004c;

  private TextWatcher view7f08004aTextWatcher;

  private View view7f08004a;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the view, and the quoted method name goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.flEnter, "method 'onClickEnter'");
    view7f080048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEnter();
      }
    });
    view = Utils.findRequiredView(source, R.id.flScan, "method 'onClickScan'");
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.flLectureLogin, "method 'onClickLectureLogin'");
    view7f08004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLectureLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.flEtUserCode, "method 'onUserCodeChange'");
    view7f08004a = view;
    // Only onTextChanged forwards the text. The before and after callbacks do nothing, so the
    // fragment sees every change exactly once.
    view7f08004aTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onUserCodeChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f08004aTextWatcher);
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as already released, so a repeated unbind fails instead of
    // clearing again.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080048.setOnClickListener(null);
    view7f080048 = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
    view7f08004c.setOnClickListener(null);
    view7f08004c = null;
    ((TextView) view7f08004a).removeTextChangedListener(view7f08004aTextWatcher);
    view7f08004aTextWatcher = null;
    view7f08004a = null;

    // The base class releases its own bindings only after this class's listeners are gone.
    super.unbind();
  }
}
