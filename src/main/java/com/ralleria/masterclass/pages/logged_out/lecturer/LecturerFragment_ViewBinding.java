/*
 * Connects the layout's views to LecturerFragment. Each field gets a TextWatcher that forwards
 * onTextChanged, and the login view gets a debouncing click listener. The views and listeners are
 * kept in fields so that unbind can detach exactly what the constructor attached.
 */
package com.ralleria.masterclass.pages.logged_out.lecturer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment_ViewBinding;

/**
 * Wires the lecturer login's two fields and its login button to LecturerFragment.
 */
public class LecturerFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  /**
   * Set to null by unbind, and the check on it makes a second unbind throw.
   */
  private LecturerFragment target;

  private View usernameView;

  private TextWatcher usernameTextWatcher;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  private View loginView;

  @UiThread
  public LecturerFragment_ViewBinding(final LecturerFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and its message names the method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.fltEtUsername, "method 'onUsernameChange'");
    usernameView = view;
    // Only onTextChanged forwards. The other two callbacks exist because TextWatcher requires
    // them, and they do nothing.
    usernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onUsernameChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(usernameTextWatcher);
    view = Utils.findRequiredView(source, R.id.fltEtPassword, "method 'onPasswordChange'");
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.fltTvLogin, "method 'onClickLogin'");
    loginView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its pending
    // reset, so a quick double tap calls onClickLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches any later call. Removing the watchers and click
    // listener below stops edits and taps after unbind from reaching the fragment.
    this.target = null;

    ((TextView) usernameView).removeTextChangedListener(usernameTextWatcher);
    usernameTextWatcher = null;
    usernameView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    // The base binding is released last, after this class's own listeners.
    super.unbind();
  }
}
