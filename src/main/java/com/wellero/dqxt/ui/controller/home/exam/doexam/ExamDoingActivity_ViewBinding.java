/*
 * Connects the exam activity's four view fields to views found by id in the given root view, and
 * clears them again on unbind. Each lookup requires the view to exist and to have the expected
 * type. After unbind the binding keeps no reference to the activity, and a second unbind throws.
 */
package com.wellero.dqxt.ui.controller.home.exam.doexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.view.ViewPager.ExamViewPager;

public class ExamDoingActivity_ViewBinding<T extends ExamDoingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExamDoingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted field description is used in that error message.
    target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'ivLoad'", ImageView.class);
    target.mExamViewPager = Utils.findRequiredViewAsType(source, R.id.evp_exam, "field 'mExamViewPager'", ExamViewPager.class);
    target.mTvMenuNum = Utils.findRequiredViewAsType(source, R.id.tv_menu_num, "field 'mTvMenuNum'", TextView.class);
    target.mLyMenuS = Utils.findRequiredViewAsType(source, R.id.ly_menu_s, "field 'mLyMenuS'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLoad = null;
    target.mExamViewPager = null;
    target.mTvMenuNum = null;
    target.mLyMenuS = null;

    this.target = null;
  }
}
