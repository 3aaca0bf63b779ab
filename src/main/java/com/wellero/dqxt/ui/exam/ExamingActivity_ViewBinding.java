/*
 * Attaches click handlers to two views of ExamingActivity: ly_submit calls showGv and
 * tv_btn_submit calls toSubmit. Debouncing listeners stop rapid double taps from firing twice.
 * unbind removes both listeners and clears the stored views and the target, and it throws if
 * bindings were already cleared.
 */
package com.wellero.dqxt.ui.exam;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class ExamingActivity_ViewBinding implements Unbinder {
  private ExamingActivity target;

  private View view2131820913;

  private View view2131820916;

  @UiThread
  public ExamingActivity_ViewBinding(final ExamingActivity target, View source) {
    this.target = target;

    View view;
    // Fails immediately if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ly_submit, "method 'showGv'");
    view2131820913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGv();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'toSubmit'");
    view2131820916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    // target is null only after a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820913.setOnClickListener(null);
    view2131820913 = null;
    view2131820916.setOnClickListener(null);
    view2131820916 = null;
    this.target = null;
  }
}
