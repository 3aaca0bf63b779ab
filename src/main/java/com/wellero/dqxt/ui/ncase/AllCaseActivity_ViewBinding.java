/*
 * Assigns the irv_case view to irvCase of an AllCaseActivity, or a subclass, and nulls it again in
 * unbind.
 */
package com.wellero.dqxt.ui.ncase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.R;

/**
 * Generic in T so a binding for a subclass can extend this one and reuse the irvCase lookup.
 */
public class AllCaseActivity_ViewBinding<T extends AllCaseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AllCaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.irvCase = Utils.findRequiredViewAsType(source, R.id.irv_case, "field 'irvCase'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irvCase = null;

    this.target = null;
  }
}
