/*
 * Connects the multiple-choice page's title view and option list to views found by id in the given
 * root view, and clears them on unbind. Each lookup requires the view to exist with the stated
 * type. After unbind the binding drops its target, and a second unbind throws.
 */
package com.wellero.dqxt.ui.controller.home.exam.doexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.R;

public class MutAnswerFragment_ViewBinding<T extends MutAnswerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MutAnswerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type.
    target.mTvMultTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_singlequestion_title, "field 'mTvMultTitle'", TextView.class);
    target.mIrvMultExam = Utils.findRequiredViewAsType(source, R.id.irv_single_exam, "field 'mIrvMultExam'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMultTitle = null;
    target.mIrvMultExam = null;

    this.target = null;
  }
}
