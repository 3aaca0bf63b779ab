/*
 * Attaches debouncing click listeners to the btn_call and ly_open views in source, calling the
 * activity's toCall and toOpenWv methods respectively. Both views must be present when the binding
 * is built. unbind clears both listeners and both references, and it throws if it is called a
 * second time.
 */
package com.wellero.dqxt.ui.newmaturity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class MaturityReportActivity_ViewBinding implements Unbinder {
  private MaturityReportActivity target;

  private View view2131820929;

  private View view2131821081;

  @UiThread
  public MaturityReportActivity_ViewBinding(final MaturityReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'toCall'");
    view2131820929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCall();
      }
    });
    // ly_open is bound as a plain View, so a layout or any other view type with this id can serve
    // as the click target.
    view = Utils.findRequiredView(source, R.id.ly_open, "method 'toOpenWv'");
    view2131821081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOpenWv();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131820929.setOnClickListener(null);
    view2131820929 = null;
    view2131821081.setOnClickListener(null);
    view2131821081 = null;
  }
}
