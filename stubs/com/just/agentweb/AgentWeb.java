// Stand-in for AgentWeb 4.x: the builder chain with(activity).setAgentWebParent(..).useDefaultIndicator(..)
// .setWebViewClient(..).setWebChromeClient(..).createAgentWeb().ready().go(url) puts a real WebView (with a
// thin progress bar on top) into the parent and loads the url; getWebLifeCycle() pauses/resumes/destroys it.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Builds a FrameLayout that holds a WebView and a 3 dp horizontal ProgressBar pinned to its top,
 * and adds it to the parent as soon as createAgentWeb runs. The chained builders all fill one
 * shared Builder, which the constructor reads once, so the order is fixed because each step
 * returns the next builder type. go only loads a url that is not null or empty. The stub turns on
 * only JavaScript and DOM storage.
 */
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
        mIndicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
        int height = (int) (3 * mActivity.getResources().getDisplayMetrics().density);
        mFrame.addView(mIndicator, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(builder.webViewClient);
        // Only onProgressChanged and onReceivedTitle reach the screen's client. Every other chrome
        // callback, such as a JavaScript dialog or a file chooser, gets WebChromeClient's base
        // behaviour.
        mWebView.setWebChromeClient(new IndicatorChromeClient(builder.webChromeClient));
        builder.parent.addView(mFrame, builder.layoutParams);
        mLifeCycle = new WebLifeCycle(mWebView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebLifeCycle getWebLifeCycle() {
        return mLifeCycle;
    }

    /** Holds the choices of the chain. */
    private static class Builder {
        Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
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
            b.indicatorColor = color;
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

    /** Moves the progress bar, then passes the calls the screen's own client answers on to it. */
    private class IndicatorChromeClient extends WebChromeClient {
        private final WebChromeClient mClient;

        IndicatorChromeClient(WebChromeClient client) {
            mClient = client;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mIndicator.setProgress(newProgress);
            mIndicator.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
            mClient.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            mClient.onReceivedTitle(view, title);
        }
    }
}
