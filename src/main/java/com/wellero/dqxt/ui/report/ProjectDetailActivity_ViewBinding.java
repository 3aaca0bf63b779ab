/*
 * Binds the wvDetail and btnReport fields of a ProjectDetailActivity, or of a subclass through T,
 * and routes report-button clicks to toReport. unbind nulls both fields, removes the listener and
 * clears target, and throws IllegalStateException if called again.
 */
package com.wellero.dqxt.ui.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public class ProjectDetailActivity_ViewBinding<T extends ProjectDetailActivity> implements Unbinder {
  protected T target;

  private View view2131821233;

  @UiThread
  public ProjectDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wb_detail, "field 'wvDetail'", WebView.class);
    // The report button serves as both a field and a click source, so it is looked up once, cast
    // for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'toReport'");
    target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", Button.class);
    view2131821233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvDetail = null;
    target.btnReport = null;

    view2131821233.setOnClickListener(null);
    view2131821233 = null;

    this.target = null;
  }
}
