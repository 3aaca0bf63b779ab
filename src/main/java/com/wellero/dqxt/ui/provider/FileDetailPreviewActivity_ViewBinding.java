/*
 * Wires three required views of a FileDetailPreviewActivity to its download, open and ReStart
 * methods through debouncing click listeners, and keeps each view so unbind can detach it later.
 * The constructor needs a view hierarchy that already contains all three ids, because
 * findRequiredView fails otherwise and names the quoted method in its message. unbind works once:
 * it clears every listener, drops the views and nulls target, so a second call throws
 * IllegalStateException.
 */
package com.wellero.dqxt.ui.provider;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class FileDetailPreviewActivity_ViewBinding implements Unbinder {
  private FileDetailPreviewActivity target;

  /**
   * Held only so unbind can remove the download button's listener; the next two View fields do the
   * same for the open button and the restart image.
   */
  private View view2131821386;

  private View view2131821387;

  private View view2131821392;

  @UiThread
  public FileDetailPreviewActivity_ViewBinding(final FileDetailPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_file_download, "method 'download'");
    view2131821386 = view;
    // The debouncing listener drops a tap that follows too closely on the previous one, so a quick
    // double tap calls download only once.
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
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131821386.setOnClickListener(null);
    view2131821386 = null;
    view2131821387.setOnClickListener(null);
    view2131821387 = null;
    view2131821392.setOnClickListener(null);
    view2131821392 = null;
    target = null;
  }
}
