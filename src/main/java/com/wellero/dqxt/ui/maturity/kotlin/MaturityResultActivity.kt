/*
 * Shows one record's shareable report page in a WebView, with a share action in the toolbar. The
 * record id comes from the launching intent. init uses it to build realUrl and then calls
 * initWebView, which configures the WebView and loads that address. realUrl is shared by the share
 * dialog and by the WebViewClient, so it must be set before initWebView runs. A loading dialog
 * follows page progress through the WebChromeClient.
 */
package com.wellero.dqxt.ui.maturity.kotlin

import android.app.Dialog
import android.net.http.SslError
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alnora.common.base.BasePresenter
import com.alnora.common.base.CommonActivity
import com.alnora.common.widget.LoadingDialog
import com.alnora.common.widget.ToolBarBuilder
import com.wellero.dqxt.R
import com.wellero.dqxt.base.MVPBaseActivity
import com.wellero.dqxt.ui.view.share.ShareDialog

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

class MaturityResultActivity:MVPBaseActivity<BasePresenter>(),Toolbar.OnMenuItemClickListener {
    override fun initInjector() {

    }

    companion object {
        /**
         * Puts the id under the key "id", which init reads back with the same key.
         */
        fun startAction(activity: CommonActivity, id: Int) {
            activity.startActivity<MaturityResultActivity>("id" to id)
        }
    }

    var mWebSetting: WebSettings? = null
    val wvDetail: WebView by lazy {
        find<WebView>(R.id.wv_detail)
    }
    /**
     * Ends in "id=" so that appending the numeric id completes the query; for example, id 7 turns
     * the tail into "&id=7".
     */
    val url ="/iext/back/maturity/MaturityController/share.do?url=/template/share/reportShare&id="
    var id:Int = -1
    var realUrl: String? = null
    var mDialog: Dialog? = null
    override fun getLayoutId(): Int = R.layout.act_maturityresult

    override fun init() {
        // With no extra the default is -1, so the page is then requested with "id=-1".
        id = intent.getIntExtra("id",-1)
        ToolBarBuilder(this).setTitle(R.string.title_maturityresult)
                .setNavigationIcon(R.drawable.ic_back)
                .setNavigationOnClickListener { onBackPressed() }
                .inflateMenu(R.menu.menu_share)
                .setOnMenuItemClickListener(this)
        // Assigned before initWebView, because loadUrl and the navigation override both read this
        // value.
        realUrl = "https://mobile.app.example" + url + id

        initWebView()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item!!.itemId === R.id.action_share) {
            ShareDialog(this,getText(R.string.title_maturityresult),realUrl,getText(R.string.title_maturity)).show()
        }
        // Returns false for every item, including share, so the click is never reported as
        // consumed.
        return false
    }

    fun initWebView() {
        wvDetail.isClickable=true
        wvDetail.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        wvDetail.isHorizontalScrollBarEnabled=false
        wvDetail.settings.setSupportZoom(true)
        wvDetail.setInitialScale(100)
        wvDetail.setHorizontalScrollbarOverlay(true)
        mWebSetting = wvDetail.settings
        // Wide viewport together with overview mode zooms the page out to fit the screen width.
        mWebSetting!!.useWideViewPort = true
        mWebSetting!!.loadWithOverviewMode = true
        mWebSetting!!.builtInZoomControls = true
        mWebSetting!!.displayZoomControls = false
        mWebSetting!!.javaScriptEnabled = true
        mWebSetting!!.cacheMode = WebSettings.LOAD_DEFAULT
        wvDetail.loadUrl(realUrl)
        wvDetail.webViewClient = object : WebViewClient() {
            // Every navigation reloads the report page instead of leaving it
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view!!.loadUrl(realUrl)
                // Returning true stops the WebView from loading the requested address itself.
                return true
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling makes the WebView stop loading the page when the certificate check
                // fails.
                handler!!.cancel()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }
        wvDetail.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The null check keeps repeated low-progress callbacks from opening a second
                // dialog.
                if (newProgress <= 10 && mDialog == null) {
                    mDialog = LoadingDialog.showDialogForLoading(this@MaturityResultActivity)
                }
                // Closes the dialog once the page reports full progress.
                if (newProgress == 100 && mDialog != null) {
                    mDialog!!.cancel()
                }
            }
        }
    }

}
