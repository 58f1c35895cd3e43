/*
 * Binds the lecture fragment's list and statistic view to its fields. A click on the statistic
 * view calls onClickShowStatistic, and a click on tnbTvAction calls onClickAction. unbind clears
 * the fields and both click listeners, and a second call throws.
 */
package com.ralleria.masterclass.pages.logged_in.lecturer.lecture;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment_ViewBinding;

public class LectureFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private LectureFragment target;

  private View statisticView;

  private View actionView;

  @UiThread
  public LectureFragment_ViewBinding(LectureFragment target, View source) {
    super(target, source);

    this.target = target;

    target.flRvLesson = Utils.findRequiredViewAsType(source, R.id.flRvLesson, "field 'flRvLesson'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.flTvShowStatistic, "field 'flTvShowStatistic' and method 'onClickShowStatistic'");
    target.flTvShowStatistic = Utils.castView(view, R.id.flTvShowStatistic, "field 'flTvShowStatistic'", TextView.class);
    statisticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowStatistic();
      }
    });
    // tnbTvAction is bound only for its click and has no field. It must still be in the layout, or
    // findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.tnbTvAction, "method 'onClickAction'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  @Override
  public void unbind() {
    LectureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRvLesson = null;
    target.flTvShowStatistic = null;

    // Both listeners are removed through the stored views, because the action view has no field on
    // the fragment.
    statisticView.setOnClickListener(null);
    statisticView = null;
    actionView.setOnClickListener(null);
    actionView = null;

    super.unbind();
  }
}
