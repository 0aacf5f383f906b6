package com.pv.pvtrades.web;

/**
 * Article page opened from the bean-wallet banner; same extras ("url", "title") and behaviour as
 * WebViewActivity.
 */
public class WebView2Activity extends WebViewActivity {
}
