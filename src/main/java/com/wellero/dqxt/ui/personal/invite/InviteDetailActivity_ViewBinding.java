/*
 * Binds InviteDetailActivity's rule-detail text and red-packet button to toRuleDetail and
 * receiveRedPacket with debounced click listeners. unbind clears both listeners and the activity
 * reference, and it can run only once.
 */
package com.wellero.dqxt.ui.personal.invite;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class InviteDetailActivity_ViewBinding implements Unbinder {
  private InviteDetailActivity target;

  private View view2131821004;

  private View view2131821006;

  @UiThread
  public InviteDetailActivity_ViewBinding(final InviteDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_rule_detail, "method 'toRuleDetail'");
    view2131821004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRuleDetail();
      }
    });
    // The quoted method name appears in the exception when source has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_red_packet_receice, "method 'receiveRedPacket'");
    view2131821006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receiveRedPacket();
      }
    });
  }

  @Override
  public void unbind() {
    // Fails on a repeated call because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131821004.setOnClickListener(null);
    view2131821004 = null;
    view2131821006.setOnClickListener(null);
    view2131821006 = null;
  }
}
