/*
 * Connects a CourseNewActivity to the views in its layout. The constructor finds each bound id
 * under the given root, checks the view's type, stores it in the activity's field, and sends
 * ly_collect clicks to the activity's collect method. unbind reverses all of this: it clears every
 * field, removes the click listener and lets go of the activity, so it can succeed only once.
 */
package com.wellero.dqxt.ui.controller.cw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.video.media.IjkPlayerView;
import com.alnora.common.widget.viewpaper.ViewPagerIndicator;
import com.wellero.dqxt.R;

public class CourseNewActivity_ViewBinding<T extends CourseNewActivity> implements Unbinder {
  protected T target;

  private View lyCollectView;

  @UiThread
  public CourseNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout mismatches fail at bind time.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.nevv_short, "field 'mVideoView'", IjkPlayerView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvCwTitle = Utils.findRequiredViewAsType(source, R.id.tv_cw_title, "field 'tvCwTitle'", TextView.class);
    target.tvLebusiness = Utils.findRequiredViewAsType(source, R.id.tv_lebusiness, "field 'tvLebusiness'", TextView.class);
    target.tvLecontent = Utils.findRequiredViewAsType(source, R.id.tv_lecontent, "field 'tvLecontent'", TextView.class);
    target.vpiShort = Utils.findRequiredViewAsType(source, R.id.vpi_short, "field 'vpiShort'", ViewPagerIndicator.class);
    target.vpProfile = Utils.findRequiredViewAsType(source, R.id.vp_short_Profile, "field 'vpProfile'", ViewPager.class);
    target.lyUnVideoView = Utils.findRequiredViewAsType(source, R.id.ly_short_unvideo, "field 'lyUnVideoView'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_tool_back, "field 'imgBack'", ImageView.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    target.tvShort = Utils.findRequiredViewAsType(source, R.id.tv_short, "field 'tvShort'", TextView.class);
    // ly_collect is fetched as a plain View because it serves both as the field and as the click
    // source, and keeping it lets unbind remove the listener.
    View view = Utils.findRequiredView(source, R.id.ly_collect, "field 'lyCollect' and method 'collect'");
    target.lyCollect = Utils.castView(view, R.id.ly_collect, "field 'lyCollect'", LinearLayout.class);
    lyCollectView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after a click,
    // so a rapid double tap reaches collect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoView = null;
    target.imgShare = null;
    target.imgCollect = null;
    target.tvCwTitle = null;
    target.tvLebusiness = null;
    target.tvLecontent = null;
    target.vpiShort = null;
    target.vpProfile = null;
    target.lyUnVideoView = null;
    target.imgBack = null;
    target.tvToolTitle = null;
    target.lyContent = null;
    target.tvShort = null;
    target.lyCollect = null;

    // Removing the listener drops its reference to the activity along with the stored view.
    lyCollectView.setOnClickListener(null);
    lyCollectView = null;

    this.target = null;
  }
}
