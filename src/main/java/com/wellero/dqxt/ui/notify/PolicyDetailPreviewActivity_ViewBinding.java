/*
 * Binds three controls in source to the activity's file actions with debouncing click listeners:
 * btn_file_download calls download, btn_file_open calls open, and img_download_restart calls
 * ReStart. Construction fails if any of these views is missing. unbind detaches all three
 * listeners, drops the view references and throws on a second call.
 */
package com.wellero.dqxt.ui.notify;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class PolicyDetailPreviewActivity_ViewBinding implements Unbinder {
  private PolicyDetailPreviewActivity target;

  private View view2131821386;

  private View view2131821387;

  private View view2131821392;

  @UiThread
  public PolicyDetailPreviewActivity_ViewBinding(final PolicyDetailPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_file_download, "method 'download'");
    view2131821386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_file_open, "method 'open'");
    view2131821387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
    // The restart image is clickable through the same listener type as the buttons, since any View
    // can carry a click listener.
    view = Utils.findRequiredView(source, R.id.img_download_restart, "method 'ReStart'");
    view2131821392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ReStart();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners are removed in the order they were set, and each field is nulled right after,
    // so no view keeps the activity reachable.
    view2131821386.setOnClickListener(null);
    view2131821386 = null;
    view2131821387.setOnClickListener(null);
    view2131821387 = null;
    view2131821392.setOnClickListener(null);
    view2131821392 = null;
  }
}
