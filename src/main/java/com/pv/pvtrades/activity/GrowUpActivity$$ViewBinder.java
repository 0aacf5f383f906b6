/*
 * Binds the tv_all TextView of a GrowUpActivity layout into its field and clears it again on
 * unbind; findRequiredView fails if the id is missing.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class GrowUpActivity$$ViewBinder<T extends GrowUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
        target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    }

    @Override public void unbind(T target) {
        target.tv_all = null;
    }
}
