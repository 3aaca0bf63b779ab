/*
 * Shows a project document in a WebView and offers the user a path to report the project or to
 * open the list of reported projects. startAction packs rfid, piid and status into the intent, and
 * init reads them back, builds the toolbar and locks the report button when status is 1. The
 * presenter receives rfid when it is created. displayPreview is public so an outside caller can
 * pass the preview URL; it configures the WebView, loads the page and shows a loading dialog while
 * the page loads.
 */
package com.wellero.dqxt.ui.report;

import android.app.Dialog;
import android.content.Intent;
import android.net.http.SslError;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.widget.LoadingDialog;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.ui.report.prensenter.ProjectDetailPrensenter;

public class ProjectDetailActivity extends MVPBaseActivity<ProjectDetailPrensenter> implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.wb_detail)
    WebView wvDetail;
    @BindView(R.id.btn_report)
    Button btnReport;

    private Dialog mDialog;
    private WebSettings mWebSettings;

    /**
     * rfid and piid hold -1 when the intent lacks the extra.
     */
    private int rfid;
    private int piid;
    private int status;

    public static void startAction(CommonActivity activity, int rfid, int status, int piid) {
        Intent intent = new Intent(activity, ProjectDetailActivity.class);
        intent.putExtra("rfid", rfid);
        intent.putExtra("piid", piid);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_projectdetail;
    }

    @Override
    protected void init() {
        this.rfid = getIntent().getIntExtra("rfid", -1);
        this.piid = getIntent().getIntExtra("piid", -1);
        // Without a status extra the default is 2, which leaves the report button enabled; only 1
        // disables it.
        this.status = getIntent().getIntExtra("status",2);

        new ToolBarBuilder(this)
                .setTitle("文档预览")
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed())
                .inflateMenu(R.menu.menu_old_project)
                .setOnMenuItemClickListener(this);

        // For example, startAction(a, 5, 1, 9) disables the button and relabels it as already
        // reported, so toReport cannot be reached.
        if (status == 1) {
            btnReport.setEnabled(false);
            btnReport.setText("已申报");
        }
    }

    @Override
    protected void initInjector() {
        // initInjector runs before init, so rfid is read from the intent here.
        mPresenter = new ProjectDetailPrensenter(this, getIntent().getIntExtra("rfid", -1));
    }

    /**
     * Only the old-project action is handled; any other item does nothing.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_old_project:
                ProjectReportedListActivity.startAction(this);
                break;
        }
        return false;
    }

    @OnClick(R.id.btn_report)
    public void toReport() {
        // piid is forwarded so the sign-up screen submits against the same project.
        ProjectSignUpActivity.startAction(this, piid);
    }

    public void displayPreview(String previewUrl) {
        initWebView(previewUrl);
    }

    private void initWebView(String previewUrl) {
        wvDetail.setClickable(true);
        wvDetail.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wvDetail.setHorizontalScrollBarEnabled(false);
        wvDetail.getSettings().setSupportZoom(true);
        // Starts at 100 percent scale, while wide viewport and overview mode below fit the page to
        // the screen width.
        wvDetail.setInitialScale(100);
        wvDetail.setHorizontalScrollbarOverlay(true);
        mWebSettings = wvDetail.getSettings();
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        wvDetail.loadUrl(previewUrl);
        wvDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same WebView keeps navigation inside the activity, and
                // returning true tells the WebView the host has handled it.
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时停止加载
                handler.cancel();
            }
        });

        wvDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // A dialog is created only if none exists, so repeated early progress callbacks up
                // to 10 do not stack dialogs; it is cancelled once progress reaches 100.
                if (newProgress <= 10 && mDialog == null)
                    mDialog = LoadingDialog.showDialogForLoading(ProjectDetailActivity.this);
                if (newProgress == 100 && mDialog != null)
                    mDialog.cancel();
            }
        });
    }
}
