/*
 * ButterKnife binding for SecretaryCatActivity. The constructor finds vp_indicator in source and
 * assigns mVp_indicator, failing if the view is missing or of another type; unbind clears that
 * field and the target.
 */
package com.wellero.dqxt.ui.controller.secretary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnora.common.widget.viewpaper.ViewPagerIndicator;
import com.wellero.dqxt.R;

public class SecretaryCatActivity_ViewBinding<T extends SecretaryCatActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SecretaryCatActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mVp_indicator = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'mVp_indicator'", ViewPagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVp_indicator = null;

    this.target = null;
  }
}
