/*
 * Connects the tv_to_join view of a MaturityActivity layout to the activity's onViewClicked
 * method, and later detaches it. The constructor finds the view, keeps it in a field and sets a
 * click listener; unbind clears the target and the listener so the view stops calling into the
 * activity.
 */
package com.wellero.dqxt.ui.maturity.kotlin;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class MaturityActivity_ViewBinding implements Unbinder {
  private MaturityActivity target;

  private View view2131820779;

  @UiThread
  public MaturityActivity_ViewBinding(final MaturityActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_to_join, and the string names onViewClicked in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_to_join, "method 'onViewClicked'");
    view2131820779 = view;
    // Taps arriving before the previous one is handled are ignored, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before detaching the listener makes a repeated unbind fail at the check
    // above.
    this.target = null;

    view2131820779.setOnClickListener(null);
    view2131820779 = null;
  }
}
