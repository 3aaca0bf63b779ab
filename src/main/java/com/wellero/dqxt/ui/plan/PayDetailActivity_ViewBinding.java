/*
 * Connects a PayDetailActivity, or a subclass of it, to its layout. The constructor fills the
 * activity's six view fields by id with type checks and wires the confirm button to toConfirm
 * through a debouncing listener. unbind nulls those fields, removes the listener and clears
 * target.
 */
package com.wellero.dqxt.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public class PayDetailActivity_ViewBinding<T extends PayDetailActivity> implements Unbinder {
  /**
   * Protected so a subclass binding can reach the activity; null after unbind.
   */
  protected T target;

  private View btnPayDetailConfirmView;

  @UiThread
  public PayDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in its message.
    target.imgPayDetail = Utils.findRequiredViewAsType(source, R.id.img_pay_detail, "field 'imgPayDetail'", ImageView.class);
    target.tvPayDetailSuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_success, "field 'tvPayDetailSuccess'", TextView.class);
    target.tvPayDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_content, "field 'tvPayDetailContent'", TextView.class);
    target.tvPayDetailType = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_type, "field 'tvPayDetailType'", TextView.class);
    target.tvPayDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_money, "field 'tvPayDetailMoney'", TextView.class);
    target.lyPayDetailMsg = Utils.findRequiredViewAsType(source, R.id.ly_pay_detail_msg, "field 'lyPayDetailMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_detail_confirm, "method 'toConfirm'");
    btnPayDetailConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copied to a local so the fields can be cleared through it before this.target is nulled at
    // the end; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPayDetail = null;
    target.tvPayDetailSuccess = null;
    target.tvPayDetailContent = null;
    target.tvPayDetailType = null;
    target.tvPayDetailMoney = null;
    target.lyPayDetailMsg = null;

    btnPayDetailConfirmView.setOnClickListener(null);
    btnPayDetailConfirmView = null;

    this.target = null;
  }
}
