/*
 * Binds HomeFragment's list, refresh layout, app bar and toolbar from an inflated layout, reads
 * its title string from resources, and clears the view references again on unbind. The constructor
 * sets every field before the fragment uses them. unbind may run only once per binding, since a
 * second call finds target null and throws.
 */
package com.wellero.dqxt.ui.home;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_home, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.tbHome = Utils.findRequiredViewAsType(source, R.id.tb_home, "field 'tbHome'", Toolbar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.strTitle = res.getString(R.string.title_home);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are nulled, so the fragment stops holding the view tree; strTitle stays
    // set.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.appBarLayout = null;
    target.tbHome = null;

    this.target = null;
  }
}
