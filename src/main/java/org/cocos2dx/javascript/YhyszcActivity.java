/*
 * Shows a page chosen by intent: the "label" extra becomes the title, and a full-screen WebView
 * loads the "url" extra.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * 用户协议、隐私政策页面
 */
public class YhyszcActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("label"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
