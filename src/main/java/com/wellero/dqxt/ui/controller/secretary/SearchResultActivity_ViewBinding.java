/*
 * Butter Knife binding for SearchResultActivity: the constructor finds irv_search_result in source
 * and stores it in mIrvSearchResult, failing if the view is absent or of another type.
 */
package com.wellero.dqxt.ui.controller.secretary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.R;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIrvSearchResult = Utils.findRequiredViewAsType(source, R.id.irv_search_result, "field 'mIrvSearchResult'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIrvSearchResult = null;

    this.target = null;
  }
}
