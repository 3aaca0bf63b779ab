/*
 * Shows a web page inside an AgentWeb view placed in a container layout, choosing the address from
 * the launch extras. The startAction variants put either a "detail" bundle (type, id, title, items
 * and optionally newsoroffline) or bare deptParentid and ftid ints on the intent; handleIntent
 * reads them, builds the toolbar and URL, then initWebAgent loads it. Page titles update the
 * toolbar, and for one news kind a full load schedules a single read-count request five seconds
 * later on the shared handler. The share menu opens ShareDialog, and a successful ShareEvent,
 * received while registered on EventBus from onResume until onDestroy, reports a share.
 */
package com.wellero.dqxt.ui.detail;

import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxMessageScriber;
import com.alnora.common.rx.RxResultHelper;
import com.alnora.common.utils.LogUtils;
import com.alnora.common.utils.ToastUtil;
import com.alnora.common.widget.ToolBarBuilder;
import com.just.agentweb.AgentWeb;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.event.ShareEvent;
import com.wellero.dqxt.entity.type.ClassType;
import com.wellero.dqxt.net.service.NewsService;
import com.wellero.dqxt.ui.home.adapter.HeadAdapter;
import com.wellero.dqxt.ui.view.share.ShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情页面 例如新闻详情，banner详情
 */

public class DetailActivity extends MVPBaseActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Paths appended to the fixed host; the first three take the numeric id at the end, so NEWS
     * with id 42 gives host + NEWS_DETAIL_URL + "42", while IT_AND_INDUSTRY_URL has two %d slots
     * filled with ftid then deptParentid.
     */
    private static final String CASE_DETAIL_URL = "/iext/mobile/uplan/uplanCase/share.do?url=/admin/back/case/casedetail&pucid=";
    private static final String BANNER_URL = "/iext/admin/back/banner/bannerdetail.jsp?id=";
    private static final String NEWS_DETAIL_URL = "/iext/back/news/detail.do?url=/template/share/newShare&naid=";
    private static final String IT_AND_INDUSTRY_URL = "/chart-mobile/views/twofusion/report.html?ftid=%d&deptParentid=%d";
    @BindView(R.id.ly_container)
    LinearLayout container;

    /**
     * Stays null when the evaluation extras are invalid, because initWebAgent is then never
     * called; the lifecycle overrides check for that.
     */
    private AgentWeb mAgentWeb;
    private WebSettings mWebSettings;

    /**
     * Created in both intent branches before initWebAgent runs, since the page callbacks rewrite
     * its title.
     */
    private ToolBarBuilder builder;
    private String realURL;
    /**
     * These values come from the "detail" bundle, with -1 or null when a key is missing.
     */
    private int type;
    private int newsOrOffline;
    private int naid;
    private String items;
    private String title;

    /**
     * Shared with callAfterSecond so onDestroy can drop a read-count request that has not fired
     * yet.
     */
    private Handler handler = new Handler();

    /**
     * Set once the read-count request has been scheduled for this visit.
     */
    private boolean readCountScheduled;

    /**
     * 启动器
     * @param activity  activity
     * @param type banner 和  新闻
     */
    public static void startAction(CommonActivity activity, int type, int id,String title,String items){

        // Extras are wrapped in a "detail" bundle, whose presence makes handleIntent take the
        // news, banner or case path; without newsoroffline it reads as -1.
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("id",id);
        bundle.putString("title", title);
        bundle.putString("items", items);
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("detail",bundle);
        activity.startActivity(intent);
    }

    /**
     * Adds newsoroffline, which decides the toolbar title and whether a finished load counts a
     * read.
     */
    public static void startAction(CommonActivity activity, int type, int id,String title,String items,int newsoroffline){

        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("newsoroffline",newsoroffline);
        bundle.putInt("id",id);
        bundle.putString("title", title);
        bundle.putString("items", items);
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("detail",bundle);
        activity.startActivity(intent);
    }
    /**
     * Puts the two ids straight on the intent with no "detail" bundle, which sends handleIntent to
     * the evaluation-result branch.
     */
    public static void startAction(CommonActivity activity, int deptParentid,int ftid){

        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("deptParentid",deptParentid);
        intent.putExtra("ftid",ftid);
        activity.startActivity(intent);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void init() {
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        if(intent!=null){
            // The intent passed in is the one from getIntent(), so both reads see the same extras.
            if (getIntent().getBundleExtra("detail") != null) {
                Bundle bundle = getIntent().getBundleExtra("detail");
                type = bundle.getInt("type", -1);
                newsOrOffline = bundle.getInt("newsoroffline", -1);
                naid = bundle.getInt("id", -1);
                items = bundle.getString("items", null);
                title = bundle.getString("title", null);
                builder = new ToolBarBuilder(this)
                        .setTitle(getTheTitle())
                        .setNavigationIcon(R.drawable.btn_back_normal)
                        .setNavigationOnClickListener(v -> onBackPressed());
                // Only these two types get the share menu; a type matching none of the three
                // branches leaves realURL null.
                if (type == ClassType.NEWS_OR_ACTIVITY.getType()||type == ClassType.OA_NEWS.getType()) {

                    realURL = "https://mobile.app.example".concat(NEWS_DETAIL_URL).concat(String.valueOf(naid));
                    builder.inflateMenu(R.menu.menu_share)
                            .setOnMenuItemClickListener(this);

                } else if (type == ClassType.BANNER.getType()) {
                    realURL = "https://mobile.app.example".concat(BANNER_URL).concat(String.valueOf(naid));
                } else if (type == ClassType.CASE.getType()) {
                    realURL = "https://mobile.app.example".concat(CASE_DETAIL_URL).concat(String.valueOf(naid));
                }
                // For banners a non-null items replaces the built address outright; for other
                // types items is only passed on to ShareDialog.
                if (items != null) {
                    if (type == ClassType.BANNER.getType()) {
                        realURL = items;

                    }
                }
                Log.e("url", realURL);
                initWebAgent();
            }else{
                builder = new ToolBarBuilder(this)
                        .setTitle("两化融合指标测评结果")
                        .setNavigationIcon(R.drawable.btn_back_normal)
                        .setNavigationOnClickListener(v -> onBackPressed());
                // Example: ftid 5 and deptParentid 12 give ...report.html?ftid=5&deptParentid=12;
                // if either is -1 a toast is shown and no web view is created.
                realURL = "https://mobile.app.example".concat(IT_AND_INDUSTRY_URL);
                int deptParentid =  getIntent().getIntExtra("deptParentid",-1);
                int ftid =  getIntent().getIntExtra("ftid",-1);
                if(ftid != -1 && deptParentid != -1){
                    realURL = String.format(realURL,ftid,deptParentid);
                    Log.e("url", realURL);
                    initWebAgent();
                }else{
                    ToastUtil.showShort("数据异常");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops a pending read-count post still inside its five-second delay, so no request is
        // sent after the activity ends.
        handler.removeCallbacksAndMessages(null);
        // the web view is not created when the intent carries invalid data
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuccess(ShareEvent event) {
        // A result of 0 is taken as success and the share count for naid is incremented; the
        // server reply and any error are only logged.
        if (event.getResult() == 0) {
            Api.getApi(ApiType.DOMAIN, NewsService.class).addShareNum(naid)
                    .compose(RxResultHelper.<String>io_main())
                    .subscribe(new RxMessageScriber() {
                        @Override
                        protected void _onNext(String s) {
                            LogUtils.loge(s);
                        }

                        @Override
                        protected void _onError(String message) {
                            LogUtils.loge(message);
                        }
                    });
        }
    }

    private void initWebAgent() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(Color.parseColor("#FF3C7AF3"))
                .setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every link is loaded in this same web view, and returning true keeps the
                        // system from opening it elsewhere.
                        view.loadUrl(url);
                        return true ;
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // On API 21 and above the mixed content mode is relaxed, but cancel()
                        // still stops the load for this certificate error.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        }
                        handler.cancel();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);

                        // A non-empty document title replaces the title set from getTheTitle.
                        String title = view.getTitle();
                        if(!TextUtils.isEmpty(title)){
                            builder.setTitle(title);
                        }
                    }
                })
                .setWebChromeClient(new WebChromeClient(){
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        // Progress can report 100 more than once; readCountScheduled limits
                        // scheduling to once per activity, and only when newsOrOffline equals the
                        // U_NEWS type.
                        if(newProgress>=100&& HeadAdapter.Types.U_NEWS.getType()==DetailActivity.this.newsOrOffline&&!readCountScheduled){
                           readCountScheduled = true;
                           callAfterSecond();
                        }
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {

                        // Unlike onPageFinished, this accepts an empty title as long as it is not
                        // null.
                        if(title!=null){
                            builder.setTitle(title);
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(realURL);

    }

    /**
     * Posts the addReadNum request after 5*1000 ms, so a reader who leaves within five seconds is
     * not counted.
     */
    private void callAfterSecond(){

      handler.postDelayed(() -> Api.getApi(ApiType.DOMAIN,NewsService.class).addReadNum(naid)
                .compose(RxResultHelper.<String>io_main())
                .subscribe(new RxMessageScriber() {
                    @Override
                    protected void _onNext(String s) {
                        LogUtils.loge(s);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge(message);
                    }
                }),5*1000);
    }

    private String getTheTitle() {

      // Checked in order: OA_NEWS type, then newsOrOffline as news or offline activity, then CASE
      // type, else an empty title; a case launched without newsoroffline falls through to the case
      // title when -1 matches neither news kind.
      return type == ClassType.OA_NEWS.getType() ? "新闻详情" :
                (HeadAdapter.Types.U_NEWS.getType()==newsOrOffline?getString(R.string.title_news_detail):
                     (HeadAdapter.Types.OFFLINE_ACTIVITY.getType()==newsOrOffline?getString(R.string.title_offline):
                            (type==ClassType.CASE.getType()?getString(R.string.txt_title_case): "")));

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()){
            case R.id.action_share:
                String url = realURL.replace("https", "http");
                new ShareDialog(this, items, url, title).show();
                break;

        }

        // Returns false for every item, share included, so the click is reported as not consumed.
        return false;
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause and resumed before
        // super.onResume, and both are skipped when no web view was created.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        // EventBus rejects registering the same subscriber twice, so the check lets each resume
        // register only on the first pass; the registration lasts until onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
}
