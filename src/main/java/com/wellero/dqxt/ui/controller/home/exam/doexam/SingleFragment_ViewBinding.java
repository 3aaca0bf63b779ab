/*
 * Binds the title TextView and the option list IRecyclerView of a SingleFragment from its inflated
 * view, and clears them through ButterKnife's Unbinder contract. The constructor fills both
 * fields, and unbind nulls them and drops the target, so unbind can run only once.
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

public class SingleFragment_ViewBinding<T extends SingleFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SingleFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when the id is missing or the view has the
        // wrong type.
        target.mTvSingleTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_singlequestion_title, "field 'mTvSingleTitle'", TextView.class);
        target.mIrvSingleExam = Utils.findRequiredViewAsType(source, R.id.irv_single_exam, "field 'mIrvSingleExam'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvSingleTitle = null;
        target.mIrvSingleExam = null;

        this.target = null;
    }
}
