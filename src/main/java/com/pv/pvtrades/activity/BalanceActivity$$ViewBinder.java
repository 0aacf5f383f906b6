/*
 * Fills BalanceActivity's four view fields from its layout by id when the screen binds, and unbind
 * sets the same four back to null; no click listeners are set here.
 */
package com.pv.pvtrades.activity;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

/**
 * Binds BalanceActivity's balance, totals, refresh layout and record list.
 */
public class BalanceActivity$$ViewBinder<T extends com.pv.pvtrades.activity.BalanceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the layout lacks the id, so a missing view fails here at
        // bind time rather than later as a null field.
        target.mTvWallet = finder.castView(finder.findRequiredView(source, R.id.tv_wallet, "field 'mTvWallet'"), R.id.tv_wallet, "field 'mTvWallet'");
        target.mTvCashTotal = finder.castView(finder.findRequiredView(source, R.id.tv_cash_total, "field 'mTvCashTotal'"), R.id.tv_cash_total, "field 'mTvCashTotal'");
        target.mSwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefresh'"), R.id.swipe_refresh_widget, "field 'mSwipeRefresh'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'mRecyclerView'"), R.id.recycle_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mTvWallet = null;
        target.mTvCashTotal = null;
        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
    }
}
