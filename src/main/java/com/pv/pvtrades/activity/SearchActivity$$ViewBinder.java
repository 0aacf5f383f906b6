/*
 * Looks up et_search in the layout and assigns it to SearchActivity.mEtSearch, throwing if the
 * view is missing; unbind sets the field back to null.
 */
package com.pv.pvtrades.activity;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

/**
 * Binds SearchActivity's search box.
 */
public class SearchActivity$$ViewBinder<T extends com.pv.pvtrades.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mEtSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    }

    @Override
    public void unbind(T target) {
        target.mEtSearch = null;
    }
}
