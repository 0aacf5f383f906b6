/*
 * Connects ReportVideoActivity's fields to views in its layout and sends taps on the add image and
 * on tv_edit to onViewClicked, which tells them apart by view id. findRequiredView throws when a
 * view is missing from the layout. DebouncingOnClickListener ignores further taps until the main
 * thread has handled the current one, so a quick double tap on submit calls onViewClicked once.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

/**
 * Binds ReportVideoActivity's reason, description, picture list and add button, and sends add and
 * submit (tv_edit) taps to onViewClicked.
 */
public class ReportVideoActivity$$ViewBinder<T extends com.pv.pvtrades.activity.ReportVideoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvReason = finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'"), R.id.tv_reason, "field 'mTvReason'");
        target.mEtContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'"), R.id.et_content, "field 'mEtContent'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'mRecyclerView'"), R.id.recycle_view, "field 'mRecyclerView'");
        // One lookup gives both the mIvAdd field and its click listener, so the description names
        // both.
        View view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
        target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_edit gets only a listener; no field keeps it, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvReason = null;
        target.mEtContent = null;
        target.mRecyclerView = null;
        target.mIvAdd = null;
    }
}
