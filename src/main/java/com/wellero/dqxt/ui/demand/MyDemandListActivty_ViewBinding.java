/*
 * Connects the ly_common and ly_expert views of a MyDemandListActivty to its doClickCommon and
 * doClickExpert methods via debouncing click listeners. unbind detaches both listeners, drops the
 * view references and refuses a second call by checking target.
 */
package com.wellero.dqxt.ui.demand;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class MyDemandListActivty_ViewBinding implements Unbinder {
  private MyDemandListActivty target;

  private View view2131820890;

  private View view2131820865;

  @UiThread
  public MyDemandListActivty_ViewBinding(final MyDemandListActivty target, View source) {
    this.target = target;

    View view;
    // Both ids are looked up in the given source view, so this binding only works when the
    // activity's layout contains ly_common and ly_expert.
    view = Utils.findRequiredView(source, R.id.ly_common, "method 'doClickCommon'");
    view2131820890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickCommon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_expert, "method 'doClickExpert'");
    view2131820865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickExpert();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: non-null means listeners are attached, null means unbind
    // already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131820890.setOnClickListener(null);
    view2131820890 = null;
    view2131820865.setOnClickListener(null);
    view2131820865 = null;
  }
}
