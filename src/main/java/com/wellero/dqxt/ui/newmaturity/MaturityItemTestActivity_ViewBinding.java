/*
 * Binds the btn_confirm view in source so that a debounced click calls the activity's toSave
 * method, and unbind later removes that listener. A layout without btn_confirm fails at
 * construction. A second unbind throws because target is already null.
 */
package com.wellero.dqxt.ui.newmaturity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class MaturityItemTestActivity_ViewBinding implements Unbinder {
  private MaturityItemTestActivity target;

  private View view2131820875;

  @UiThread
  public MaturityItemTestActivity_ViewBinding(final MaturityItemTestActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the handler method, so an error raised for a missing view
    // points to the method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'toSave'");
    view2131820875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSave();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131820875.setOnClickListener(null);
    view2131820875 = null;
  }
}
