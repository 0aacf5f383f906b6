/*
 * Binds the back icon and search box of a GuildActivity layout and wires tv_ok and tv_edit to the
 * activity's onViewClicked. The two buttons get debounced click listeners but no fields, so unbind
 * has only the two bound fields to clear. bind must run before the activity uses mIvBack1 or
 * mEtSearch.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class GuildActivity$$ViewBinder<T extends GuildActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back_1, "field 'mIvBack1'");
        target.mIvBack1 = finder.castView(view, R.id.iv_back_1, "field 'mIvBack1'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        // This binding is method-only: the view is looked up just to attach the listener, and
        // GuildActivity tells the two buttons apart by id.
        view = finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mIvBack1 = null;
        target.mEtSearch = null;
    }
}
