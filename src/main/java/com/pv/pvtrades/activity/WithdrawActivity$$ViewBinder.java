/*
 * Connects the withdrawal entry screen's views. bind assigns the balance text and the Alipay and
 * WeChat item views by resource id. It sends clicks on those two items and on tv_edit to the
 * single onViewClicked(View), which tells them apart by view id. unbind clears the three fields;
 * tv_edit has no field and is only wired for clicks.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;
import com.pv.pvtrades.widget.MyItemView;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.<TextView>castView(view, R.id.tv_money, "field 'mTvMoney'");
        // This one view serves as both a field and a click target, so the lookup description names
        // both.
        view = finder.findRequiredView(source, R.id.miv_alipay, "field 'mTvAlipay' and method 'onViewClicked'");
        target.mTvAlipay = finder.<MyItemView>castView(view, R.id.miv_alipay, "field 'mTvAlipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.miv_wechat, "field 'mTvWechat' and method 'onViewClicked'");
        target.mTvWechat = finder.<MyItemView>castView(view, R.id.miv_wechat, "field 'mTvWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_edit is looked up only to attach the listener and is not stored on the activity.
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvMoney = null;
        target.mTvAlipay = null;
        target.mTvWechat = null;
    }
}
