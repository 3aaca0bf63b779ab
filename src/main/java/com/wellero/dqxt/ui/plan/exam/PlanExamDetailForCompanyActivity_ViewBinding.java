/*
 * Gives PlanExamDetailForCompanyActivity the same binding: btn_start calls toStartExam through a
 * debouncing click listener set up in the constructor. unbind clears the listener and both
 * references. It must run once per binding, because a second call sees target already null and
 * throws IllegalStateException.
 */
package com.wellero.dqxt.ui.plan.exam;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class PlanExamDetailForCompanyActivity_ViewBinding implements Unbinder {
  private PlanExamDetailForCompanyActivity target;

  private View view2131296321;

  @UiThread
  public PlanExamDetailForCompanyActivity_ViewBinding(
      final PlanExamDetailForCompanyActivity target, View source) {
    this.target = target;

    View view;
    // The description string only labels the error message that findRequiredView raises when
    // btn_start is absent from source.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'toStartExam'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStartExam();
      }
    });
  }

  @Override
  public void unbind() {
    PlanExamDetailForCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener matters because it captured target; without this the view could still
    // invoke toStartExam after unbinding.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
