/*
 * Binds the store-name activity's text box, clear icon and save label to their fields. The clear
 * icon and save label both send taps to onViewClicked, which switches on view id to tell them
 * apart. unbind nulls all three fields.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class StoreNameActivity$$ViewBinder<T extends com.pv.pvtrades.activity.StoreNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname'");
        target.mEtNickname = finder.castView(view, R.id.et_nickname, "field 'mEtNickname'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
        // Debounced, so a quick double tap on clear calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
        target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
        // The save label gets a click listener here. Because of that, the activity's setClickable
        // calls decide whether save taps go through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtNickname = null;
        target.mIvClear = null;
        target.mTvEdit = null;
    }
}
