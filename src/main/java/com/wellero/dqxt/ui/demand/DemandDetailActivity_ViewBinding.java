/*
 * Connects four clickable views of a DemandDetailActivity to its toChat, showComment,
 * showEvaluation and openInput methods, and later removes that wiring. The constructor finds each
 * view in the source tree by id, keeps it in a field and gives it a debouncing click listener that
 * calls back into the target. unbind is the one teardown step: it drops the target, then clears
 * each listener and view reference so the views stop pointing at the activity.
 */
package com.wellero.dqxt.ui.demand;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public final class DemandDetailActivity_ViewBinding implements Unbinder {
  private DemandDetailActivity target;

  private View view2131820889;

  private View view2131820879;

  private View view2131820882;

  private View view2131820888;

  @UiThread
  public DemandDetailActivity_ViewBinding(final DemandDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout without btn_tochat stops the whole binding at this first lookup.
    view = Utils.findRequiredView(source, R.id.btn_tochat, "method 'toChat'");
    view2131820889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_comment, "method 'showComment'");
    view2131820879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_evaluation, "method 'showEvaluation'");
    view2131820882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEvaluation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_comment_input, "method 'openInput'");
    view2131820888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInput();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is nulled right after this check, a second unbind call throws here instead of
    // touching views whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131820889.setOnClickListener(null);
    view2131820889 = null;
    view2131820879.setOnClickListener(null);
    view2131820879 = null;
    view2131820882.setOnClickListener(null);
    view2131820882 = null;
    view2131820888.setOnClickListener(null);
    view2131820888 = null;
  }
}
