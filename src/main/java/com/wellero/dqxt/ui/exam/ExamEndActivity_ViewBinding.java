/*
 * Connects two views of ExamEndActivity to handlers: btn_gv_open calls toOpen and img_close calls
 * toClose. Both use debouncing listeners so rapid repeat taps run the handler once. The view
 * references are kept only so unbind can remove the listeners again; after that, a second unbind
 * throws.
 */
package com.wellero.dqxt.ui.exam;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class ExamEndActivity_ViewBinding implements Unbinder {
  private ExamEndActivity target;

  private View view2131820941;

  private View view2131820945;

  @UiThread
  public ExamEndActivity_ViewBinding(final ExamEndActivity target, View source) {
    this.target = target;

    View view;
    // The id must exist in the bound layout, or construction fails here.
    view = Utils.findRequiredView(source, R.id.btn_gv_open, "method 'toOpen'");
    view2131820941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'toClose'");
    view2131820945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClose();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, and it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131820941.setOnClickListener(null);
    view2131820941 = null;
    view2131820945.setOnClickListener(null);
    view2131820945 = null;
    this.target = null;
  }
}
