/*
 * Binds and unbinds the fragment's recycler view field for ButterKnife. The constructor looks up
 * ircv_aplan in the source view and stores it on the target, and unbind clears it again.
 */
package com.wellero.dqxt.ui.controller.home.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.R;

public class TrainO2OFragment_ViewBinding<T extends TrainO2OFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrainO2OFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mIrcvTrainO2O = Utils.findRequiredViewAsType(source, R.id.ircv_aplan, "field 'mIrcvTrainO2O'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIrcvTrainO2O = null;

    this.target = null;
  }
}
