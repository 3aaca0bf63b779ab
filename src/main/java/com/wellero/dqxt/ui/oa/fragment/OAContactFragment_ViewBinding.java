/*
 * Binds the views of an OAContactFragment and sends clicks on five of them to its handler methods.
 * The constructor finds each required view by id under source, casts it to the type of the
 * matching fragment field and, for clickable views, keeps it in a private field and attaches a
 * debouncing click listener. unbind reverses this once: it clears the fragment's view fields,
 * detaches the listeners through the kept views and drops target, so a second call throws.
 */
package com.wellero.dqxt.ui.oa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

public class OAContactFragment_ViewBinding<T extends OAContactFragment> implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it becomes null after unbind, which marks the
   * binding as cleared.
   */
  protected T target;

  /**
   * Keeps the tv_search view so unbind can remove its listener after the fragment's own field has
   * been set to null.
   */
  private View view2131820842;

  private View view2131821714;

  private View view2131821715;

  private View view2131821716;

  private View view2131821717;

  @UiThread
  public OAContactFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source, and the quoted text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClickSearch'");
    // castView throws if the found view is not a FrameLayout, so the layout type and the field
    // type must agree.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", FrameLayout.class);
    view2131820842 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClickCollect'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    view2131821714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onClickGroup'");
    target.llGroup = Utils.castView(view, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    view2131821715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onClickAllGroup'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view2131821716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_group, "field 'tvCurrentGroup' and method 'onClickCurrentGroup'");
    target.tvCurrentGroup = Utils.castView(view, R.id.tv_current_group, "field 'tvCurrentGroup'", TextView.class);
    view2131821717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrentGroup();
      }
    });
    // These three views get no click handler, so they are only assigned and are not kept for
    // unbind.
    target.llCompanyHome = Utils.findRequiredViewAsType(source, R.id.ll_company_home, "field 'llCompanyHome'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearch = null;
    target.llCollect = null;
    target.llGroup = null;
    target.tvGroup = null;
    target.tvCurrentGroup = null;
    target.llCompanyHome = null;
    target.tvCompanyName = null;
    target.tvPercent = null;

    // The kept views are needed here because the fragment's fields were nulled above; removing the
    // listeners stops them from calling into a detached fragment.
    view2131820842.setOnClickListener(null);
    view2131820842 = null;
    view2131821714.setOnClickListener(null);
    view2131821714 = null;
    view2131821715.setOnClickListener(null);
    view2131821715 = null;
    view2131821716.setOnClickListener(null);
    view2131821716 = null;
    view2131821717.setOnClickListener(null);
    view2131821717 = null;

    this.target = null;
  }
}
