/*
 * Binds DetailActivity's time label, totals line, list and refresh layout, and forwards clicks on
 * the type and month icons to onViewClicked, which opens the matching picker by view id. A layout
 * missing any of these ids makes findRequiredView fail.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvDetail = finder.castView(finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'"), R.id.tv_detail, "field 'mTvDetail'");
    target.mRecycleView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_choose, "method 'onViewClicked'");
    // Debouncing drops a second tap that arrives before the first is handled, so a quick double
    // tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_month, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the two icon listeners stay attached.
    target.mTvTime = null;
    target.mTvDetail = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
