/*
 * Binds the title TextView and answer EditText of a QuestionFragment from its inflated view, and
 * clears them through ButterKnife's Unbinder contract. The constructor fills both fields and
 * unbind sets them back to null, so unbind can run only once after construction.
 */
package com.wellero.dqxt.ui.controller.home.exam.doexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public class QuestionFragment_ViewBinding<T extends QuestionFragment> implements Unbinder {
    protected T target;

    @UiThread
    public QuestionFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the layout lacks the id or
        // the view has another type.
        target.mTvExamQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_questionquestion_title, "field 'mTvExamQuestionTitle'", TextView.class);
        target.mEdtExamQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.edt_exam_questionquestion_answer, "field 'mEdtExamQuestionAnswer'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvExamQuestionTitle = null;
        target.mEdtExamQuestionAnswer = null;

        this.target = null;
    }
}
