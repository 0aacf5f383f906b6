/*
 * Runs a web page screen on ToolBarColorActivity. The base class is given the layout and the title
 * through the provide methods, and initAllMembersView then configures the WebView and loads the
 * URL. The chrome client made there also receives activity results. Back presses go to the page
 * history first, and the WebView is destroyed with the screen.
 */
package com.pv.pvtrades.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.utils.PaxWebChromeClient;

/**
 * Titled web page: loads extra "url" in a WebView under the title from extra "title" (without a
 * title, the page's own title is shown). Links open inside the view, and Back steps back through
 * the page history before closing the screen.
 */
public class WebViewActivity extends ToolBarColorActivity {
    /**
     * These three fields are filled by WebViewActivity$$ViewBinder.
     */
    WebView mWebView;
    ProgressBar mProgressBar;
    TextView mTvHead;

    /**
     * Kept in a field so onActivityResult can pass results to the same client the WebView uses.
     */
    private PaxWebChromeClient chromeClient;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected String provideTitle() {
        Bundle extras = getIntent().getExtras();
        // Without extras, or without a "title" extra, this is null.
        return extras == null ? null : extras.getString("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString("url");
        // The title view is handed over only when no title extra was given. Otherwise null is
        // passed and the extra's title stays.
        chromeClient = new PaxWebChromeClient(this, mProgressBar, TextUtils.isEmpty(provideTitle()) ? mTvHead : null);
        mWebView.setWebChromeClient(chromeClient);
        // Any WebViewClient stops the WebView from passing link loads to another app, so
        // navigation stays in this view.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // With no URL nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is consumed only while the WebView has history; otherwise the base class
        // handles Back.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The chrome client sees each result before the base class does.
        chromeClient.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // destroy releases the WebView's resources before the activity finishes tearing down.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
