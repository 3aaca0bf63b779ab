/*
 * Binds the contact page's search box, list, state view and top tip from source into the
 * activity's fields, and sends clicks on the search box to the no-argument onViewClicked. unbind
 * sets those fields to null and removes the listener. It throws IllegalStateException if called a
 * second time.
 */
package com.wellero.dqxt.ui.oa.module.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.wellero.dqxt.R;

public class ContractActivity_ViewBinding<T extends ContractActivity> implements Unbinder {
  protected T target;

  private View view2131820842;

  @UiThread
  public ContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // tv_search is cast to FrameLayout, so the layout must declare it as a FrameLayout or a
    // subclass, or castView fails with an exception.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", FrameLayout.class);
    view2131820842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearch = null;
    target.recyclerview = null;
    target.multiStateView = null;
    target.tvTopTip = null;

    // The listener is removed through the saved view because target.tvSearch has already been set
    // to null above.
    view2131820842.setOnClickListener(null);
    view2131820842 = null;

    this.target = null;
  }
}
