/*
 * Wires the start-exam and watch buttons of ExamDetailActivity to its toStartExam and toWatch
 * methods. Each button gets a debouncing click listener that drops repeated clicks arriving in
 * quick succession. unbind detaches both listeners and drops every reference, so it may be called
 * once only.
 */
package com.wellero.dqxt.ui.exam;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class ExamDetailActivity_ViewBinding implements Unbinder {
  private ExamDetailActivity target;

  private View view2131820939;

  private View view2131820938;

  @UiThread
  public ExamDetailActivity_ViewBinding(final ExamDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails straight away if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'toStartExam'");
    view2131820939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStartExam();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watch, "method 'toWatch'");
    view2131820938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWatch();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind is rejected, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820939.setOnClickListener(null);
    view2131820939 = null;
    view2131820938.setOnClickListener(null);
    view2131820938 = null;
    this.target = null;
  }
}
