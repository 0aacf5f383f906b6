/*
 * Supplies ButterKnife's binding for WebViewActivity. bind fills the activity's package-visible
 * view fields from the layout, and unbind clears them again.
 */
package com.pv.pvtrades.web;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

/**
 * Binds WebViewActivity's web view, progress bar and title.
 */
public class WebViewActivity$$ViewBinder<T extends com.pv.pvtrades.web.WebViewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from the layout, and castView converts the
        // view to the field's type.
        target.mWebView = finder.castView(finder.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'");
        target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.pb_web, "field 'mProgressBar'"), R.id.pb_web, "field 'mProgressBar'");
        target.mTvHead = finder.castView(finder.findRequiredView(source, R.id.tv_head, "field 'mTvHead'"), R.id.tv_head, "field 'mTvHead'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity no longer references these views.
        target.mWebView = null;
        target.mProgressBar = null;
        target.mTvHead = null;
    }
}
