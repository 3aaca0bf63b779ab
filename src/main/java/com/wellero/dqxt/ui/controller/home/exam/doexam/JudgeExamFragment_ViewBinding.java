/*
 * Connects the true/false page's title view, radio group and two radio buttons to views found by
 * id in the given root view, and clears them again on unbind. Each lookup requires the view to
 * exist and to have the expected type. Once unbound, the binding drops its target, and a second
 * unbind throws.
 */
package com.wellero.dqxt.ui.controller.home.exam.doexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public class JudgeExamFragment_ViewBinding<T extends JudgeExamFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JudgeExamFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type.
    target.mTvExamJudgequestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_judgequestion_title, "field 'mTvExamJudgequestionTitle'", TextView.class);
    target.mRgExamJudge = Utils.findRequiredViewAsType(source, R.id.rg_exam_judge, "field 'mRgExamJudge'", RadioGroup.class);
    target.mRbExamJudgeRight = Utils.findRequiredViewAsType(source, R.id.rb_exam_judge_right, "field 'mRbExamJudgeRight'", RadioButton.class);
    target.mRbExamJudgeError = Utils.findRequiredViewAsType(source, R.id.rb_exam_judge_error, "field 'mRbExamJudgeError'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvExamJudgequestionTitle = null;
    target.mRgExamJudge = null;
    target.mRbExamJudgeRight = null;
    target.mRbExamJudgeError = null;

    this.target = null;
  }
}
