/*
 * Binds the question screen's four views by id, on top of the base fragment binding. Taps on the
 * answer text go to onClickAnswer and taps on the action text go to onClickLogout, each through a
 * debouncing listener. unbind clears the fields and both listeners, then runs the base unbind.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment_ViewBinding;

public class QuestionFragment_ViewBinding extends BaseMvpFragment_ViewBinding {

  private QuestionFragment target;

  private View fqTvAnswerView;

  /**
   * The action text has no field in the fragment, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View tnbTvActionView;

  @UiThread
  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.fqTvNoQuestion = Utils.findRequiredViewAsType(source, R.id.fqTvNoQuestion, "field 'fqTvNoQuestion'", TextView.class);
    target.fqRvAnswers = Utils.findRequiredViewAsType(source, R.id.fqRvAnswers, "field 'fqRvAnswers'", RecyclerView.class);
    target.fqTvQuestion = Utils.findRequiredViewAsType(source, R.id.fqTvQuestion, "field 'fqTvQuestion'", TextView.class);
    // The answer text is both a field and a click target, so it is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.fqTvAnswer, "field 'fqTvAnswer' and method 'onClickAnswer'");
    target.fqTvAnswer = Utils.castView(view, R.id.fqTvAnswer, "field 'fqTvAnswer'", TextView.class);
    fqTvAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnswer();
      }
    });
    // The action text is found in the same source view as the question views, so that view must
    // contain the id or binding fails.
    view = Utils.findRequiredView(source, R.id.tnbTvAction, "method 'onClickLogout'");
    tnbTvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fqTvNoQuestion = null;
    target.fqRvAnswers = null;
    target.fqTvQuestion = null;
    target.fqTvAnswer = null;

    // Detaching both listeners drops the anonymous classes that refer to the fragment through
    // target.
    fqTvAnswerView.setOnClickListener(null);
    fqTvAnswerView = null;
    tnbTvActionView.setOnClickListener(null);
    tnbTvActionView = null;

    // The base unbind runs last, after this class has cleared everything it set in its
    // constructor.
    super.unbind();
  }
}
