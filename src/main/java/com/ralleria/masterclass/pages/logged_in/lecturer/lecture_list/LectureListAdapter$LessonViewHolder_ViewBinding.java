/*
 * Fills the holder's single lesson-name TextView from the row view by id and clears it again in
 * unbind, which throws if called twice.
 */
package com.ralleria.masterclass.pages.logged_in.lecturer.lecture_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;

public class LectureListAdapter$LessonViewHolder_ViewBinding implements Unbinder {
  private LectureListAdapter.LessonViewHolder target;

  @UiThread
  public LectureListAdapter$LessonViewHolder_ViewBinding(LectureListAdapter.LessonViewHolder target,
      View source) {
    this.target = target;

    // Throws when the source has no view with this id.
    target.ilTvLessonName = Utils.findRequiredViewAsType(source, R.id.ilTvLessonName, "field 'ilTvLessonName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureListAdapter.LessonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilTvLessonName = null;
  }
}
