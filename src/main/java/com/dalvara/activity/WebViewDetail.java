/*
 * Shows a full-screen WebView titled from the TaskInfo in the "taskInfo" extra, loading the URL
 * passed separately in the "urlpath" extra.
 */
package com.dalvara.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.dalvara.bean.TaskInfo;

public class WebViewDetail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(((TaskInfo) getIntent().getSerializableExtra("taskInfo")).getTitle());
        webView.loadUrl(getIntent().getStringExtra("urlpath"));
    }
}
