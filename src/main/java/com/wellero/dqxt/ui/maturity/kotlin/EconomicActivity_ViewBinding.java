/*
 * Connects the tv_to_join view of an EconomicActivity layout to the activity's toJoin method, and
 * later detaches it. The constructor finds the view, keeps it in a field and sets a click listener
 * on it; unbind clears the target and the listener so the view no longer calls into the activity.
 */
package com.wellero.dqxt.ui.maturity.kotlin;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class EconomicActivity_ViewBinding implements Unbinder {
  private EconomicActivity target;

  private View view2131820779;

  @UiThread
  public EconomicActivity_ViewBinding(final EconomicActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_to_join, and the string names toJoin in that error.
    view = Utils.findRequiredView(source, R.id.tv_to_join, "method 'toJoin'");
    view2131820779 = view;
    // Further taps that land before the first one is handled are dropped, so a quick double tap
    // calls toJoin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJoin();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before detaching makes any second unbind fail at the check above.
    this.target = null;

    view2131820779.setOnClickListener(null);
    view2131820779 = null;
  }
}
