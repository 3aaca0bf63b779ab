/*
 * Wires the preview and confirm buttons found in the activity's inflated view tree to its
 * toPreview and toUpload methods, and detaches them again in unbind. The constructor runs on the
 * UI thread after the layout exists, because each button is looked up in source and a missing one
 * makes construction fail. Clicks go through debouncing listeners, so rapid repeated taps do not
 * start the same action twice.
 */
package com.wellero.dqxt.ui.newmaturity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class MaturityCreateReportActivity_ViewBinding implements Unbinder {
  private MaturityCreateReportActivity target;

  private View view2131821077;

  private View view2131820875;

  @UiThread
  public MaturityCreateReportActivity_ViewBinding(final MaturityCreateReportActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_preview, "method 'toPreview'");
    view2131821077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'toUpload'");
    view2131820875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUpload();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind call fail right away instead of calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131821077.setOnClickListener(null);
    view2131821077 = null;
    view2131820875.setOnClickListener(null);
    view2131820875 = null;
  }
}
