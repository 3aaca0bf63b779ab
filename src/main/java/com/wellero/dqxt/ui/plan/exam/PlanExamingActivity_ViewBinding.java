/*
 * Binds the exam screen's two controls in PlanExamingActivity. Tapping ly_submit calls showGv and
 * tapping tv_btn_submit calls toSubmit, each through a debouncing listener that ignores a rapid
 * repeat tap. unbind reverses the setup for both views. Like the other bindings, it may run once
 * only; after that target is null and another call throws.
 */
package com.wellero.dqxt.ui.plan.exam;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class PlanExamingActivity_ViewBinding implements Unbinder {
  private PlanExamingActivity target;

  private View view2131296630;

  private View view2131296868;

  @UiThread
  public PlanExamingActivity_ViewBinding(final PlanExamingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup order matters only for failures: a missing ly_submit throws before tv_btn_submit
    // is examined.
    view = Utils.findRequiredView(source, R.id.ly_submit, "method 'showGv'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGv();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'toSubmit'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    PlanExamingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both stored views are released so neither the views nor the captured activity stay reachable
    // through this object.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
  }
}
