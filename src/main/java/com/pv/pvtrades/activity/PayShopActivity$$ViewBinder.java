/*
 * Binds the store fee label that PayShopActivity fills once the fee loads, and the payment group
 * it reads on each pay tap; taps reach onViewClicked through a debouncing listener.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

/**
 * Binds PayShopActivity's fee and payment choice, and sends pay taps to onViewClicked.
 */
public class PayShopActivity$$ViewBinder<T extends com.pv.pvtrades.activity.PayShopActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Lookups throw at bind time when an id is missing or the view type doesn't match the
        // field.
        target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
        target.mRgPay = finder.castView(finder.findRequiredView(source, R.id.rg_pay, "field 'mRgPay'"), R.id.rg_pay, "field 'mRgPay'");
        View view;
        view = finder.findRequiredView(source, R.id.bt_pay, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears only the two fields; the listener stays on the button.
        target.mTvPrice = null;
        target.mRgPay = null;
    }
}
