/*
 * Binds the work fragment's banner and its two LinearLayout entries to views found in source, and
 * sends clicks on both entries to the single onViewClicked(View) handler, which tells them apart
 * by the view it receives. The constructor runs once the layout exists. unbind reverses each step
 * and may run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.wellero.dqxt.ui.oa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;
import com.youth.banner.Banner;

public class OAWorkFragment_ViewBinding<T extends OAWorkFragment> implements Unbinder {
  protected T target;

  /**
   * The news entry's view is kept here so unbind can remove its click listener after the
   * fragment's fields have been cleared.
   */
  private View view2131821720;

  private View view2131821721;

  @UiThread
  public OAWorkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'");
    target.llNews = Utils.castView(view, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    view2131821720 = view;
    // The debouncing listener drops further clicks until the re-enable it posts to the main thread
    // has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pan, "field 'llPan' and method 'onViewClicked'");
    target.llPan = Utils.castView(view, R.id.ll_pan, "field 'llPan'", LinearLayout.class);
    view2131821721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.llNews = null;
    target.llPan = null;

    // Listeners are removed through the saved views because the matching target fields were set to
    // null just above.
    view2131821720.setOnClickListener(null);
    view2131821720 = null;
    view2131821721.setOnClickListener(null);
    view2131821721 = null;

    this.target = null;
  }
}
