/*
 * Connects the ly_common and ly_expert views of a DemandListActivity to its doClickCommon and
 * doClickExpert methods through debouncing click listeners. unbind clears both listeners and
 * references, and can run only once because it nulls target first.
 */
package com.wellero.dqxt.ui.demand;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class DemandListActivity_ViewBinding implements Unbinder {
  private DemandListActivity target;

  private View view2131820890;

  private View view2131820865;

  @UiThread
  public DemandListActivity_ViewBinding(final DemandListActivity target, View source) {
    this.target = target;

    View view;
    // The same field name reuse means the order of lookups does not matter, but both ids must
    // exist in source or findRequiredView fails.
    view = Utils.findRequiredView(source, R.id.ly_common, "method 'doClickCommon'");
    view2131820890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickCommon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_expert, "method 'doClickExpert'");
    view2131820865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickExpert();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind is rejected here, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131820890.setOnClickListener(null);
    view2131820890 = null;
    view2131820865.setOnClickListener(null);
    view2131820865 = null;
  }
}
