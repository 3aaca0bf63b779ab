/*
 * Binds three views from source to three separate activity methods: btn_finish to toFinish,
 * tv_more to toMore and btn_more to toBtnMore, each through a debouncing click listener. Any of
 * the three missing from the layout fails construction. unbind may run once and releases all three
 * listeners.
 */
package com.wellero.dqxt.ui.newmaturity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class MaturitySelectResultActivity_ViewBinding implements Unbinder {
  private MaturitySelectResultActivity target;

  private View view2131821089;

  private View view2131821088;

  private View view2131820928;

  @UiThread
  public MaturitySelectResultActivity_ViewBinding(final MaturitySelectResultActivity target,
      View source) {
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
    // tv_more and btn_more use separate handlers, so the two "more" controls can be changed
    // independently in the activity.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'toMore'");
    view2131821088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'toBtnMore'");
    view2131820928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBtnMore();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, so no view keeps a reference to the
    // activity after unbind.
    view2131821089.setOnClickListener(null);
    view2131821089 = null;
    view2131821088.setOnClickListener(null);
    view2131821088 = null;
    view2131820928.setOnClickListener(null);
    view2131820928 = null;
  }
}
