/*
 * Binds VideoInfoActivity's views. The recycle_view widget is cast and stored in mVideoList, and
 * the iv_back view gets a click handler that calls onViewClicked. findRequiredView throws instead
 * of returning null when an id is missing from the layout.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class VideoInfoActivity$$ViewBinder<T extends com.pv.pvtrades.activity.VideoInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'mVideoList'");
        target.mVideoList = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'mVideoList'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops a repeat click posted before the first one has been
            // handled, so rapid taps on back run onViewClicked once.
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override public void unbind(T target) {
        // Only the field is cleared here; the back-button listener stays attached to its view.
        target.mVideoList = null;
    }
}
