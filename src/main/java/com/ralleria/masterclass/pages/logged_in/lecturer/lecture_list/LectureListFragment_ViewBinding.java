/*
 * Adds the lesson RecyclerView binding on top of what BaseMvpFragment_ViewBinding binds, and in
 * unbind clears that field before delegating to the superclass.
 */
package com.ralleria.masterclass.pages.logged_in.lecturer.lecture_list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment_ViewBinding;

public class LectureListFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private LectureListFragment target;

  @UiThread
  public LectureListFragment_ViewBinding(LectureListFragment target, View source) {
    super(target, source);
    this.target = target;

    target.flRvLesson = Utils.findRequiredViewAsType(source, R.id.flRvLesson, "field 'flRvLesson'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LectureListFragment target = this.target;
    // A second unbind throws here before reaching super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRvLesson = null;

    // The superclass unbinds last, after this class has cleared its own field.
    super.unbind();
  }
}
