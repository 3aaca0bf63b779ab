/*
 * Connects five clickable views in a RewardDetailActivity's layout to its handler methods. The
 * constructor looks up each view by id, keeps it in a field and gives it a debouncing click
 * listener that calls the matching method on the activity. unbind removes those listeners and
 * drops every reference. The constructor must run before unbind, and unbind may run only once.
 */
package com.wellero.dqxt.ui.personal.reward;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class RewardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private RewardDetailActivity target;

  private View btnRewardReceiveView;

  private View tvRuleDetailView;

  private View rlTaskEmployeeLoginView;

  private View rlTaskEmployeeUnloginView;

  private View rlPlanView;

  @UiThread
  public RewardDetailActivity_ViewBinding(final RewardDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the method from the description
    // if the layout lacks this id, so a missing view fails here rather than on the first click.
    view = Utils.findRequiredView(source, R.id.btn_reward_receive, "method 'receiceRedPacket'");
    btnRewardReceiveView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // burst of taps calls receiceRedPacket once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receiceRedPacket();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_detail, "method 'toRuleDetail'");
    tvRuleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRuleDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task_employee_login, "method 'toLoginEmployee'");
    rlTaskEmployeeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLoginEmployee();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task_employee_unlogin, "method 'toUnloginEmployee'");
    rlTaskEmployeeUnloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUnloginEmployee();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_plan, "method 'toPlan'");
    rlPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPlan();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws instead of dereferencing view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnRewardReceiveView.setOnClickListener(null);
    btnRewardReceiveView = null;
    tvRuleDetailView.setOnClickListener(null);
    tvRuleDetailView = null;
    rlTaskEmployeeLoginView.setOnClickListener(null);
    rlTaskEmployeeLoginView = null;
    rlTaskEmployeeUnloginView.setOnClickListener(null);
    rlTaskEmployeeUnloginView = null;
    rlPlanView.setOnClickListener(null);
    rlPlanView = null;

    target = null;
  }
}
