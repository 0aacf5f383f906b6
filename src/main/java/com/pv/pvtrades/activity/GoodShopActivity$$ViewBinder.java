/*
 * Binds the views of a GoodShopActivity layout to its fields and wires the four sort tabs to the
 * activity's click handler. bind looks up each id in source through the ButterKnife Finder and
 * casts the view into the matching field. For tv_default, tv_hot, tv_new and tv_price it also
 * attaches a DebouncingOnClickListener that forwards to target.onViewClicked. unbind clears the
 * fields that bind set, so bind must run before the activity touches any of them.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class GoodShopActivity$$ViewBinder<T extends GoodShopActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in source; the description string names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic'");
        target.mIvHeadPic = finder.castView(view, R.id.iv_headPic, "field 'mIvHeadPic'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
        target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
        target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
        // The description names both a field and a method because this one view is stored and also
        // gets a click listener.
        view = finder.findRequiredView(source, R.id.tv_default, "field 'mTvDefault' and method 'onViewClicked'");
        target.mTvDefault = finder.castView(view, R.id.tv_default, "field 'mTvDefault'");
        // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap on a tab
        // forwards only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hot, "field 'mTvHot' and method 'onViewClicked'");
        target.mTvHot = finder.castView(view, R.id.tv_hot, "field 'mTvHot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_new, "field 'mTvNew' and method 'onViewClicked'");
        target.mTvNew = finder.castView(view, R.id.tv_new, "field 'mTvNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The RecyclerView gets no listener here; the activity sets its layout manager and adapter
        // itself.
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycle_view, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        // Only the fields are reset; the click listeners attached in bind stay on the views.
        target.mIvHeadPic = null;
        target.mTvNickname = null;
        target.mTvNum = null;
        target.mTvDefault = null;
        target.mTvHot = null;
        target.mTvNew = null;
        target.mTvPrice = null;
        target.mRecyclerView = null;
    }
}
