package com.wellero.dqxt.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what marks the binding as already
   * cleared.
   */
  private PersonalFragment target;

  private View view2131821681;

  private View view2131821691;

  private View view2131821689;

  private View view2131821685;

  private View view2131821687;

  private View view2131821696;

  private View view2131821688;

  private View view2131821690;

  private View view2131821705;

  private View view2131821706;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // Reused for each lookup in turn, and each result is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // The quoted text names the bound method and appears in the exception if the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.img_personal_setting, "method 'setInfo'");
    view2131821681 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run setInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myself_my_demand, "method 'toMyDemandList'");
    view2131821691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyDemandList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_personal_plan, "method 'toPlan'");
    view2131821689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myself_notification, "method 'toNotification'");
    view2131821685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myself_order, "method 'toOrder'");
    view2131821687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrder();
      }
    });
    // img_personal_setting above calls setInfo, while this separate ly_personal_setting view calls
    // setAccount.
    view = Utils.findRequiredView(source, R.id.ly_personal_setting, "method 'setAccount'");
    view2131821696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myself_record, "method 'toRecord'");
    view2131821688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myself_collection, "method 'toCollection'");
    view2131821690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCollection();
      }
    });
    // Opens the followed-experts entry point through the fragment's toAttentionExpert.
    view = Utils.findRequiredView(source, R.id.ly_personal_attention, "method 'toAttentionExpert'");
    view2131821705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAttentionExpert();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_personal_down_manager, "method 'toDownManager'");
    view2131821706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDownManager();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, so the views stop referring to the
    // anonymous listeners that capture the fragment.
    view2131821681.setOnClickListener(null);
    view2131821681 = null;
    view2131821691.setOnClickListener(null);
    view2131821691 = null;
    view2131821689.setOnClickListener(null);
    view2131821689 = null;
    view2131821685.setOnClickListener(null);
    view2131821685 = null;
    view2131821687.setOnClickListener(null);
    view2131821687 = null;
    view2131821696.setOnClickListener(null);
    view2131821696 = null;
    view2131821688.setOnClickListener(null);
    view2131821688 = null;
    view2131821690.setOnClickListener(null);
    view2131821690 = null;
    view2131821705.setOnClickListener(null);
    view2131821705 = null;
    view2131821706.setOnClickListener(null);
    view2131821706 = null;
  }
}
