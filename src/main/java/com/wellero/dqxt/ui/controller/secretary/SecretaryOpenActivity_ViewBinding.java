/*
 * Binds the views of a file-opening screen to fields of the activity it is given, and later
 * releases them. The constructor looks up each view by id inside source and stores it in the
 * matching target field. unbind nulls all of those fields and drops target, so it may be called at
 * most once per binding.
 */
package com.wellero.dqxt.ui.controller.secretary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;

/**
 * T lets the same binding serve the activity or any subclass of it.
 */
public class SecretaryOpenActivity_ViewBinding<T extends SecretaryOpenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SecretaryOpenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field name goes into that error message, so a layout mismatch fails here when the
    // binding is created rather than later as a null field.
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    target.imgFile = Utils.findRequiredViewAsType(source, R.id.img_file, "field 'imgFile'", ImageView.class);
    target.tvFilename = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'tvFilename'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_filesize, "field 'tvFileSize'", TextView.class);
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_file_download, "field 'btnDown'", Button.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_file_open, "field 'btnOpen'", Button.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvLoading'", TextView.class);
    target.proLoading = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'proLoading'", ProgressBar.class);
    target.imgCancleDownload = Utils.findRequiredViewAsType(source, R.id.img_cancle_download, "field 'imgCancleDownload'", ImageView.class);
    target.imgDownloadReStart = Utils.findRequiredViewAsType(source, R.id.img_download_restart, "field 'imgDownloadReStart'", ImageView.class);
    target.lyLoading = Utils.findRequiredViewAsType(source, R.id.ly_downloading, "field 'lyLoading'", LinearLayout.class);
    target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lyContent = null;
    target.imgFile = null;
    target.tvFilename = null;
    target.tvFileSize = null;
    target.btnDown = null;
    target.btnOpen = null;
    target.tvLoading = null;
    target.proLoading = null;
    target.imgCancleDownload = null;
    target.imgDownloadReStart = null;
    target.lyLoading = null;
    target.wvDetail = null;
    target.imgDetail = null;

    // Clearing target last is what lets the check above catch a repeat call.
    this.target = null;
  }
}
