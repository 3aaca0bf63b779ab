/*
 * Binds LoginActivity's two input fields and login button into its fields, and wires the login,
 * forgot-password and register views to debounced click handlers. unbind() reverses this by
 * nulling the activity fields, detaching the listeners and dropping the stored views.
 */
package com.wellero.dqxt.ui.account.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnora.common.widget.EditTextWithDelete;
import com.wellero.dqxt.R;

/**
 * The class is generic in T so that a binding for a LoginActivity subclass can extend it and still
 * reach the activity fields through target.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131821049;

  private View view2131821051;

  private View view2131821050;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditTextWithDelete.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditTextWithDelete.class);
    View view;
    // btn_login is both a field and a click source, so it is looked up once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'doLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131821049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'doSetPassword'");
    view2131821051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rigist, "method 'toRegist'");
    view2131821050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegist();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind() twice throws, because the last step clears this.target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtAccount = null;
    target.edtPassword = null;
    target.btnLogin = null;

    view2131821049.setOnClickListener(null);
    view2131821049 = null;
    view2131821051.setOnClickListener(null);
    view2131821051 = null;
    view2131821050.setOnClickListener(null);
    view2131821050 = null;

    this.target = null;
  }
}
