/*
 * Connects a PlanCommentFragment, or a subclass of it, to its inflated view. The constructor fills
 * the list and two text fields by id with type checks and wires the input row to openInput. unbind
 * nulls those fields, removes that listener and marks the binding cleared.
 */
package com.wellero.dqxt.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.R;

public class PlanCommentFragment_ViewBinding<T extends PlanCommentFragment> implements Unbinder {
  protected T target;

  private View lyInputView;

  @UiThread
  public PlanCommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup here throws if its id is missing or the view has the wrong class, so the layout
    // must contain all four ids used in this constructor.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.irv_task_comment, "field 'mRecyclerView'", IRecyclerView.class);
    target.etTaskComment = Utils.findRequiredViewAsType(source, R.id.et_task_comment, "field 'etTaskComment'", TextView.class);
    target.tvTaskComment = Utils.findRequiredViewAsType(source, R.id.tv_task_comment, "field 'tvTaskComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_input, "method 'openInput'");
    lyInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInput();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.etTaskComment = null;
    target.tvTaskComment = null;

    lyInputView.setOnClickListener(null);
    lyInputView = null;

    this.target = null;
  }
}
