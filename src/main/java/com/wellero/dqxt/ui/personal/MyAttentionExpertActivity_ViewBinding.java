/*
 * Binds the followed-experts list view from source into the activity's recyclerview field. unbind
 * clears it and throws IllegalStateException if called twice.
 */
package com.wellero.dqxt.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.R;

public final class MyAttentionExpertActivity_ViewBinding implements Unbinder {
  private MyAttentionExpertActivity target;

  @UiThread
  public MyAttentionExpertActivity_ViewBinding(MyAttentionExpertActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAttentionExpertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a second unbind call fails at the null check above.
    this.target = null;

    target.recyclerview = null;
  }
}
