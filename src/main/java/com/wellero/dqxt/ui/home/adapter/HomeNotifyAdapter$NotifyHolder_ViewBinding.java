/*
 * Binds the holder's upMarqueeView field to the UPMarqueeView with id upmarqueeview in the source
 * view, and on unbind clears that field and the stored target.
 */
package com.wellero.dqxt.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.widget.marqueeview.UPMarqueeView;

public class HomeNotifyAdapter$NotifyHolder_ViewBinding<T extends HomeNotifyAdapter.NotifyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeNotifyAdapter$NotifyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming 'upMarqueeView' if the layout lacks that id or holds another
    // view type there.
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.upmarqueeview, "field 'upMarqueeView'", UPMarqueeView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.upMarqueeView = null;

    this.target = null;
  }
}
