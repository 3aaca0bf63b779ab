/*
 * Binds the title TextView and the blank list IRecyclerView of a SupplementAnswerFragment, and
 * clears them through ButterKnife's Unbinder contract. It reuses the same view ids as the
 * single-choice binding because both fragments inflate the same layout. The constructor fills the
 * fields and unbind nulls them, so unbind can run only once.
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

public class SupplementAnswerFragment_ViewBinding<T extends SupplementAnswerFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SupplementAnswerFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup fails with the quoted field name if the id is absent or is not a TextView.
        target.mTvExamSupplementTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_singlequestion_title, "field 'mTvExamSupplementTitle'", TextView.class);
        target.mIrvSupplementExam = Utils.findRequiredViewAsType(source, R.id.irv_single_exam, "field 'mIrvSupplementExam'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvExamSupplementTitle = null;
        target.mIrvSupplementExam = null;

        this.target = null;
    }
}
