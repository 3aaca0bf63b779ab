/*
 * Binds the sign-up screen's name and phone fields, its choice radio group and its confirm button
 * to the activity, and sends confirm clicks to toComfirm. Each lookup fails if its id is missing
 * from source. unbind clears the fields and the button's listener, and throws if called a second
 * time.
 */
package com.wellero.dqxt.ui.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public class ProjectSignUpActivity_ViewBinding<T extends ProjectSignUpActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the confirm button's listener.
   */
  private View view2131820875;

  @UiThread
  public ProjectSignUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rgProjectSign = Utils.findRequiredViewAsType(source, R.id.rg_project_sign, "field 'rgProjectSign'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'toComfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131820875 = view;
    // The debouncing listener filters rapid repeated taps, so one burst of taps reaches toComfirm
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etPhone = null;
    target.rgProjectSign = null;
    target.btnConfirm = null;

    // Clearing the listener releases the activity reference captured in the anonymous class.
    view2131820875.setOnClickListener(null);
    view2131820875 = null;

    this.target = null;
  }
}
