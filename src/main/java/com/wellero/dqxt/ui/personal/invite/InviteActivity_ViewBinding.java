/*
 * Routes clicks on three views of an InviteActivity to toRuleDetail, toInviteDetail and toShare
 * through debounced listeners. It keeps each view so unbind can detach it. The constructor throws
 * if any of the three ids is missing from source. unbind can run only once.
 */
package com.wellero.dqxt.ui.personal.invite;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View view2131821004;

  private View view2131820999;

  private View view2131820998;

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is searched within source, so the same id in another screen's binding does not
    // conflict with this one.
    view = Utils.findRequiredView(source, R.id.tv_rule_detail, "method 'toRuleDetail'");
    view2131821004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRuleDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_invite_detail, "method 'toInviteDetail'");
    view2131820999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInviteDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_share, "method 'toShare'");
    view2131820998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops their captured reference to the activity.
    view2131821004.setOnClickListener(null);
    view2131821004 = null;
    view2131820999.setOnClickListener(null);
    view2131820999 = null;
    view2131820998.setOnClickListener(null);
    view2131820998 = null;
  }
}
