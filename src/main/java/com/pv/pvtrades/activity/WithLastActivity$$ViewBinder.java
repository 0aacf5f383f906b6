/*
 * Connects the final withdrawal screen's views and its submit button. bind assigns the balance
 * text, the account text and the amount input by resource id. It also routes clicks on bt_withdraw
 * to onViewClicked() through a debouncing listener. unbind clears the three fields but leaves the
 * click listener in place.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class WithLastActivity$$ViewBinder<T extends WithLastActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.<TextView>castView(view, R.id.tv_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
        // The field is typed TextView even though its id is et_account, so the activity only sets
        // text on it.
        target.mEtAccount = finder.<TextView>castView(view, R.id.et_account, "field 'mEtAccount'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
        target.mEtMoney = finder.<EditText>castView(view, R.id.et_money, "field 'mEtMoney'");
        view = finder.findRequiredView(source, R.id.bt_withdraw, "method 'onViewClicked'");
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, which guards against double submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvMoney = null;
        target.mEtAccount = null;
        target.mEtMoney = null;
    }
}
