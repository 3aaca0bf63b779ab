/*
 * Connects the btn_totest view in source to the activity's toTest method through a debouncing
 * click listener, and undoes that in unbind. If the view is absent, construction fails. unbind
 * detaches the listener and drops the view reference so the view no longer holds the activity, and
 * it may be called only once.
 */
package com.wellero.dqxt.ui.newmaturity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class MaturityItemListActivity_ViewBinding implements Unbinder {
  private MaturityItemListActivity target;

  private View view2131821079;

  @UiThread
  public MaturityItemListActivity_ViewBinding(final MaturityItemListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_totest, "method 'toTest'");
    view2131821079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTest();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131821079.setOnClickListener(null);
    view2131821079 = null;
  }
}
