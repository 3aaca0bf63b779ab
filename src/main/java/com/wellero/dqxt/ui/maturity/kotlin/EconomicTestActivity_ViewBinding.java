/*
 * Wires the economic test activity's submit container and submit button so that both call its
 * onViewClicked with the clicked view, through a debouncing click listener. The two views are kept
 * in fields only so that unbind can detach their listeners. unbind works once, and a second call
 * throws IllegalStateException.
 */
package com.wellero.dqxt.ui.maturity.kotlin;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class EconomicTestActivity_ViewBinding implements Unbinder {
  private EconomicTestActivity target;

  private View view2131820913;

  private View view2131820916;

  @UiThread
  public EconomicTestActivity_ViewBinding(final EconomicTestActivity target, View source) {
    this.target = target;

    View view;
    // The string describes this binding in the error findRequiredView raises when ly_submit is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.ly_submit, "method 'onViewClicked'");
    view2131820913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'onViewClicked'");
    view2131820916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: clearing it first makes any repeat call fail here, before
    // the views are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131820913.setOnClickListener(null);
    view2131820913 = null;
    view2131820916.setOnClickListener(null);
    view2131820916 = null;
  }
}
