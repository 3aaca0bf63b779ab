/*
 * Binds three buttons of InitialAccountActivity to its changeCode, toVerify and toPhoneVerify
 * handlers through debounced click listeners. Each view is kept so that unbind() can detach the
 * listeners and drop the references to the views and the activity.
 */
package com.wellero.dqxt.ui.account.login;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class InitialAccountActivity_ViewBinding implements Unbinder {
  private InitialAccountActivity target;

  /**
   * These views are held only so unbind() can clear their click listeners; the constructor sets
   * all three.
   */
  private View view2131820841;

  private View view2131820978;

  private View view2131820981;

  @UiThread
  public InitialAccountActivity_ViewBinding(InitialAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing button fails at bind time
    // rather than on click.
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'changeCode'");
    view2131820841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'toVerify'");
    view2131820978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_verify, "method 'toPhoneVerify'");
    view2131820981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPhoneVerify();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820841.setOnClickListener(null);
    view2131820841 = null;
    view2131820978.setOnClickListener(null);
    view2131820978 = null;
    view2131820981.setOnClickListener(null);
    view2131820981 = null;
    target = null;
  }
}
