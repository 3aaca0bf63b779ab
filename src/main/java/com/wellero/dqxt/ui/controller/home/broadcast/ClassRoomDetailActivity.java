/*
 * Shows a classroom web page full-screen in a WebView built in code, with JavaScript on, loading
 * the URL passed in the "classroomurl" extra.
 */
package com.wellero.dqxt.ui.controller.home.broadcast;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 进入云课堂：在网页中打开教室的学员地址（extra "classroomurl"）
 */
public class ClassRoomDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getExtras().getString("classroomurl"));
    }
}
