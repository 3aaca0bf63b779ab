/*
 * Binds the expert fragment's views to its fields and sends chat button clicks to onViewClicked.
 * The constructor looks up each id in source and fails at once if one is missing. It also keeps
 * the chat button so its listener can be removed later. unbind clears every bound field and that
 * listener, and must run only once, since a second call throws.
 */
package com.wellero.dqxt.ui.plan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public class PlanExpertFragment_ViewBinding<T extends PlanExpertFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the chat button's click listener.
   */
  private View view2131821177;

  @UiThread
  public PlanExpertFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGoodField = Utils.findRequiredViewAsType(source, R.id.tv_good_field, "field 'tvGoodField'", TextView.class);
    target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tvServiceCount'", TextView.class);
    target.tvQualificationsDetail = Utils.findRequiredViewAsType(source, R.id.tv_qualifications_detail, "field 'tvQualificationsDetail'", TextView.class);
    target.tvIndustryDetail = Utils.findRequiredViewAsType(source, R.id.tv_industry_detail, "field 'tvIndustryDetail'", TextView.class);
    target.tvThemeDetail = Utils.findRequiredViewAsType(source, R.id.tv_theme_detail, "field 'tvThemeDetail'", TextView.class);
    target.tvServiceWitness = Utils.findRequiredViewAsType(source, R.id.tv_service_witness, "field 'tvServiceWitness'", TextView.class);
    // Looked up as a plain View first so the same reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
    view2131821177 = view;
    // The debouncing listener filters repeated taps in quick succession before onViewClicked is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check turns a second unbind into an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvGoodField = null;
    target.tvServiceCount = null;
    target.tvQualificationsDetail = null;
    target.tvIndustryDetail = null;
    target.tvThemeDetail = null;
    target.tvServiceWitness = null;
    target.btnChat = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the fragment reachable.
    view2131821177.setOnClickListener(null);
    view2131821177 = null;

    this.target = null;
  }
}
