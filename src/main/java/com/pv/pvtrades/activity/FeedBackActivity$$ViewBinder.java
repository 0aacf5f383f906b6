/*
 * Binds FeedBackActivity's layout views into its fields and routes clicks to its methods, so bind
 * must run before the activity reads mEtYijian, mRecycleView or tv_edit. Each click goes through a
 * DebouncingOnClickListener. A click on tv_edit calls toList, while iv_upload and btn_ok both call
 * onViewClicked, which tells them apart by view id.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mEtYijian = finder.castView(finder.findRequiredView(source, R.id.et_yijian, "field 'mEtYijian'"), R.id.et_yijian, "field 'mEtYijian'");
        target.mRecycleView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
        // The view is looked up once and reused, both as the tv_edit field and as the source of
        // the toList click.
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'toList'");
        target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toList();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_upload, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // btn_ok has no field, so it is found only to attach the listener.
        view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the three field references are cleared; the click listeners set in bind stay on their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mEtYijian = null;
        target.mRecycleView = null;
        target.tv_edit = null;

    }
}
