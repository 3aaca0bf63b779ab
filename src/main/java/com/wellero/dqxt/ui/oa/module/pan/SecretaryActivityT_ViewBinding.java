/*
 * Connects two clickable views under a SecretaryActivityT's source view to its toSearch and
 * toSwitch methods and keeps each view so unbind can detach it. The constructor throws if either
 * id is absent from source. unbind works once and throws on a second call.
 */
package com.wellero.dqxt.ui.oa.module.pan;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class SecretaryActivityT_ViewBinding implements Unbinder {
  private SecretaryActivityT target;

  private View view2131821195;

  private View view2131821288;

  @UiThread
  public SecretaryActivityT_ViewBinding(final SecretaryActivityT target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ly_search, "method 'toSearch'");
    view2131821195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'toSwitch'");
    view2131821288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSwitch();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail at the guard above instead of calling
    // setOnClickListener on fields that are already null.
    target = null;

    view2131821195.setOnClickListener(null);
    view2131821195 = null;
    view2131821288.setOnClickListener(null);
    view2131821288 = null;
  }
}
