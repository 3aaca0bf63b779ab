/*
 * Connects the btn_finish view in source to the activity's toFinish method through a debounced
 * click listener, and removes that link in unbind. A missing view fails construction, and a
 * repeated unbind throws because target has already been cleared.
 */
package com.wellero.dqxt.ui.newmaturity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class MaturitySucActivity_ViewBinding implements Unbinder {
  private MaturitySucActivity target;

  private View view2131821089;

  @UiThread
  public MaturitySucActivity_ViewBinding(final MaturitySucActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'toFinish'");
    view2131821089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131821089.setOnClickListener(null);
    view2131821089 = null;
  }
}
