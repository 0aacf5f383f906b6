/*
 * Binds the teenager-mode status screen. The back icon is stored in mIvBack so the activity can
 * hide it. The close, change-password and forgot-password buttons all send taps to onViewClicked,
 * which switches on view id. Only mIvBack is a field, so unbind clears only that one.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class TeenagerOpenActivity$$ViewBinder<T extends com.pv.pvtrades.activity.TeenagerOpenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // mIvBack must be bound before initAllMembersView runs, because that method may set it to
        // GONE.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The close, change and forgot buttons are required views, each bound only for its click
        // listener.
        view = finder.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_forget, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvBack = null;
    }
}
