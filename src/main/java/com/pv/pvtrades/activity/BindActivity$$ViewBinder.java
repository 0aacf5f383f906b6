/*
 * Binds BindActivity's phone field and routes taps on the next button to onViewClicked; unbind
 * clears only the field.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

/**
 * Binds BindActivity's phone field and sends next-button taps to onViewClicked.
 */
public class BindActivity$$ViewBinder<T extends com.pv.pvtrades.activity.BindActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mEtPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
        View view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        // The debounced listener drops further taps until it re-enables itself through a post to
        // the view, so a double tap validates the number and opens BindSecondActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtPhone = null;
    }
}
