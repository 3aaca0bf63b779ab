/*
 * Connects two required views of a ProviderDetailActivity to its toMore and toChat methods through
 * debouncing click listeners, and stores each view so unbind can detach it. Both ids must exist in
 * the source hierarchy or findRequiredView fails. unbind clears the listeners and references and
 * then nulls target, so calling it twice throws IllegalStateException.
 */
package com.wellero.dqxt.ui.provider;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class ProviderDetailActivity_ViewBinding implements Unbinder {
  private ProviderDetailActivity target;

  private View view2131821249;

  private View view2131821177;

  @UiThread
  public ProviderDetailActivity_ViewBinding(final ProviderDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_solution_more, "method 'toMore'");
    view2131821249 = view;
    // Taps arriving too soon after the previous one are ignored, so toMore is not started twice by
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'toChat'");
    view2131821177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChat();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled at the end of unbind, so it doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131821249.setOnClickListener(null);
    view2131821249 = null;
    view2131821177.setOnClickListener(null);
    view2131821177 = null;
    target = null;
  }
}
