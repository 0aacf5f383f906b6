/*
 * Fills PayOrderActivity's seven view fields from the inflated source, which must happen before
 * initAllMembersView writes the order into them, and hooks the pay button to onViewClicked without
 * keeping a field for it. Unbind clears the same seven fields.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

/**
 * Binds PayOrderActivity's order views and payment choice, and sends pay taps to onViewClicked.
 */
public class PayOrderActivity$$ViewBinder<T extends com.pv.pvtrades.activity.PayOrderActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails at once if the layout lacks the id, naming the field in its
        // message; castView then casts to the field's declared type, so a wrong view type also
        // fails here rather than at first use.
        target.mTvReceiver = finder.castView(finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'"), R.id.tv_receiver, "field 'mTvReceiver'");
        target.mTvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
        target.mTvProduct = finder.castView(finder.findRequiredView(source, R.id.tv_product, "field 'mTvProduct'"), R.id.tv_product, "field 'mTvProduct'");
        target.mTvSpecs = finder.castView(finder.findRequiredView(source, R.id.tv_specs, "field 'mTvSpecs'"), R.id.tv_specs, "field 'mTvSpecs'");
        target.mTvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
        target.mTvTotal = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'"), R.id.tv_total, "field 'mTvTotal'");
        target.mRgPay = finder.castView(finder.findRequiredView(source, R.id.rg_pay, "field 'mRgPay'"), R.id.rg_pay, "field 'mRgPay'");
        View view;
        view = finder.findRequiredView(source, R.id.bt_pay, "method 'onViewClicked'");
        // The debouncing listener ignores a tap that arrives while an earlier one is still being
        // handled, which guards against a double tap placing the order twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the pay button keeps its listener.
        target.mTvReceiver = null;
        target.mTvAddress = null;
        target.mTvProduct = null;
        target.mTvSpecs = null;
        target.mTvNum = null;
        target.mTvTotal = null;
        target.mRgPay = null;
    }
}
