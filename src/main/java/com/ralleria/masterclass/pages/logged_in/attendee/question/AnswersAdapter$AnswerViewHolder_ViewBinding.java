/*
 * Binds an answer row's order label and answer text to AnswersAdapter.AnswerViewHolder by id, and
 * clears them in unbind. No click handlers are wired here.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;

public class AnswersAdapter$AnswerViewHolder_ViewBinding implements Unbinder {

  private AnswersAdapter.AnswerViewHolder target;

  @UiThread
  public AnswersAdapter$AnswerViewHolder_ViewBinding(AnswersAdapter.AnswerViewHolder target,
      View source) {
    this.target = target;

    // If the layout lacks either id, the lookup fails with a message that names the missing field.
    target.iaTvAnswerOrder = Utils.findRequiredViewAsType(source, R.id.iaTvAnswerOrder, "field 'iaTvAnswerOrder'", TextView.class);
    target.iaTvAnswerText = Utils.findRequiredViewAsType(source, R.id.iaTvAnswerText, "field 'iaTvAnswerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswersAdapter.AnswerViewHolder target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iaTvAnswerOrder = null;
    target.iaTvAnswerText = null;
  }
}
