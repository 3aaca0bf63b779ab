// Stand-in for AgentWeb 4.x: the builder chain with(activity).setAgentWebParent(..).useDefaultIndicator(..)
// .setWebViewClient(..).setWebChromeClient(..).createAgentWeb().ready().go(url) puts a real WebView (with a
// thin progress bar on top) into the parent and loads the url; getWebLifeCycle() pauses/resumes/destroys it.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    private final Activity mActivity;
    private final FrameLayout mFrame;
    private final WebView mWebView;
    private final ProgressBar mIndicator;
    private final WebLifeCycle mLifeCycle;

    private AgentWeb(Builder builder) {
        mActivity = builder.activity;
        mFrame = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
        mIndicator.setMax(100);
        mIndicator.setVisibility(builder.indicator ? View.VISIBLE : View.GONE);
        if (builder.indicator && builder.indicatorColor != 0) {
            mIndicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
        }
        int height = (int) (3 * mActivity.getResources().getDisplayMetrics().density);
        mFrame.addView(mIndicator, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        mWebView.setWebChromeClient(new IndicatorChromeClient(
                builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient()));

        ViewGroup.LayoutParams params = builder.layoutParams != null ? builder.layoutParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.parent.addView(mFrame, params);
        mLifeCycle = new WebLifeCycle(mWebView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebView getWebView() {
        return mWebView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mLifeCycle;
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /** Holds the choices of the chain. */
    private static class Builder {
        Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        int indicatorColor;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;
    }

    public static class AgentBuilder {
        private final Builder b = new Builder();

        AgentBuilder(Activity activity) {
            b.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            b.parent = parent;
            b.layoutParams = layoutParams;
            return new IndicatorBuilder(b);
        }
    }

    public static class IndicatorBuilder {
        private final Builder b;

        IndicatorBuilder(Builder b) {
            this.b = b;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            b.indicator = true;
            b.indicatorColor = color;
            return new CommonBuilder(b);
        }

        public CommonBuilder useDefaultIndicator() {
            return useDefaultIndicator(0);
        }

        public CommonBuilder closeIndicator() {
            b.indicator = false;
            return new CommonBuilder(b);
        }
    }

    public static class CommonBuilder {
        private final Builder b;

        CommonBuilder(Builder b) {
            this.b = b;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            b.webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            b.webChromeClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(b));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Loads url (nothing for an empty one) and hands back the AgentWeb. */
        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                mAgentWeb.mWebView.loadUrl(url);
            }
            return mAgentWeb;
        }
    }

    public static class WebLifeCycle {
        private final WebView mWebView;

        WebLifeCycle(WebView webView) {
            mWebView = webView;
        }

        public void onPause() {
            mWebView.onPause();
        }

        public void onResume() {
            mWebView.onResume();
        }

        public void onDestroy() {
            mWebView.stopLoading();
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
    }

    /** Moves the progress bar, then passes every call on to the screen's own client. */
    private class IndicatorChromeClient extends WebChromeClient {
        private final WebChromeClient mClient;

        IndicatorChromeClient(WebChromeClient client) {
            mClient = client;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mIndicator.setProgress(newProgress);
            if (mIndicator.getVisibility() != View.GONE) {
                mIndicator.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
            }
            mClient.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            mClient.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            mClient.onReceivedIcon(view, icon);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return mClient.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return mClient.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return mClient.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return mClient.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<android.net.Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            return mClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
