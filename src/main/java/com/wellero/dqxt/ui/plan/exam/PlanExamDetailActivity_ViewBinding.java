/*
 * Connects the btn_start view of a PlanExamDetailActivity layout to the activity's toStartExam
 * method, and unbind removes that link. The constructor looks up the view and attaches a
 * debouncing click listener. Call unbind only once: a second call finds target null and throws.
 */
package com.wellero.dqxt.ui.plan.exam;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class PlanExamDetailActivity_ViewBinding implements Unbinder {
  private PlanExamDetailActivity target;

  private View view2131296321;

  @UiThread
  public PlanExamDetailActivity_ViewBinding(final PlanExamDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_start, so a missing view fails at bind time
    // rather than on the first tap.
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
    PlanExamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the anonymous class's captured target, so later taps cannot
    // reach the unbound activity.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
