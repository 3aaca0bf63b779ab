/*
 * Looks up irvNewsDetail by id in the source view when built. unbind clears both the field and the
 * target, so calling unbind a second time throws IllegalStateException.
 */
package com.wellero.dqxt.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.R;

public class AllNewsActivity_ViewBinding<T extends AllNewsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AllNewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of another type makes this throw, naming the field in the message.
    target.irvNewsDetail = Utils.findRequiredViewAsType(source, R.id.irv_news_detail, "field 'irvNewsDetail'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irvNewsDetail = null;

    this.target = null;
  }
}
