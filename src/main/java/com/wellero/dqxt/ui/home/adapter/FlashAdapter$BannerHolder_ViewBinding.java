/*
 * Binds the holder's fvHome field to the FlashView with id fv_home inside the source view, and on
 * unbind clears both that field and the stored target so neither keeps a reference to the view.
 */
package com.wellero.dqxt.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.view.flashview.FlashView;

public class FlashAdapter$BannerHolder_ViewBinding<T extends FlashAdapter.BannerHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FlashAdapter$BannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming field 'fvHome' when the layout has no view with that id or it
    // is not a FlashView.
    target.fvHome = Utils.findRequiredViewAsType(source, R.id.fv_home, "field 'fvHome'", FlashView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // unbind works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fvHome = null;

    this.target = null;
  }
}
