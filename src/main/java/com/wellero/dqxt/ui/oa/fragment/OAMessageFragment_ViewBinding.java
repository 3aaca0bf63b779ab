/*
 * Binds OAMessageFragment's search view so that a debounced click calls onTvSearch, and removes
 * that listener again in unbind.
 */
package com.wellero.dqxt.ui.oa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public class OAMessageFragment_ViewBinding<T extends OAMessageFragment> implements Unbinder {
  protected T target;

  private View view2131820842;

  @UiThread
  public OAMessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // No field is assigned here; the view is looked up only to attach the click handler and is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onTvSearch'");
    view2131820842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSearch();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820842.setOnClickListener(null);
    view2131820842 = null;

    this.target = null;
  }
}
