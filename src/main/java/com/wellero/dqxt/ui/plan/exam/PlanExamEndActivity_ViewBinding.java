/*
 * Binds two views of a PlanExamEndActivity layout: btn_gv_open calls toOpen and img_close calls
 * toClose, each through a debouncing click listener. The constructor reuses one local view
 * variable for both lookups and stores each result in its own field so that unbind can reach it.
 * unbind clears both listeners and fields and throws if it is called again.
 */
package com.wellero.dqxt.ui.plan.exam;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class PlanExamEndActivity_ViewBinding implements Unbinder {
  private PlanExamEndActivity target;

  private View view2131296449;

  private View view2131296629;

  @UiThread
  public PlanExamEndActivity_ViewBinding(final PlanExamEndActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required; if either id is missing from source, binding stops with an
    // exception before any listener is set on img_close.
    view = Utils.findRequiredView(source, R.id.btn_gv_open, "method 'toOpen'");
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'toClose'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClose();
      }
    });
  }

  @Override
  public void unbind() {
    PlanExamEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captured target, so both must be cleared for the unbound activity to stop
    // receiving clicks.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
