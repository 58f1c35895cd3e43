/*
 * Connects a LectureQuestionViewHolder to the views of one question row. The constructor looks up
 * four TextViews in the source view by id and stores them in the holder's fields. It also wires
 * the Send and Stop views to the holder's onClickSend and onClickStop through debouncing click
 * listeners. Both clickable views are kept so that unbind can detach their listeners later, and
 * unbind works only once; a second call throws.
 */
package com.ralleria.masterclass.pages.logged_in.lecturer.lecture;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;

public class LectureQuestionAdapter$LectureQuestionViewHolder_ViewBinding implements Unbinder {
  private LectureQuestionAdapter.LectureQuestionViewHolder target;

  /**
   * Holds the Send view only so that unbind can remove its click listener.
   */
  private View view7f080072;

  private View view7f080073;

  @UiThread
  public LectureQuestionAdapter$LectureQuestionViewHolder_ViewBinding(
      final LectureQuestionAdapter.LectureQuestionViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the source has no view with this id; the quoted text names the field in that
    // error.
    target.ilqTvQuestionText = Utils.findRequiredViewAsType(source, R.id.ilqTvQuestionText, "field 'ilqTvQuestionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ilqTvSend, "field 'ilqTvSend' and method 'onClickSend'");
    target.ilqTvSend = Utils.castView(view, R.id.ilqTvSend, "field 'ilqTvSend'", TextView.class);
    view7f080072 = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one, so a quick
    // double tap reaches onClickSend only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.ilqTvStop, "field 'ilqTvStop' and method 'onClickStop'");
    target.ilqTvStop = Utils.castView(view, R.id.ilqTvStop, "field 'ilqTvStop'", TextView.class);
    view7f080073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStop();
      }
    });
    target.ilqTvTimer = Utils.findRequiredViewAsType(source, R.id.ilqTvTimer, "field 'ilqTvTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureQuestionAdapter.LectureQuestionViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilqTvQuestionText = null;
    target.ilqTvSend = null;
    target.ilqTvStop = null;
    target.ilqTvTimer = null;

    view7f080072.setOnClickListener(null);
    view7f080072 = null;
    view7f080073.setOnClickListener(null);
    view7f080073 = null;
  }
}
