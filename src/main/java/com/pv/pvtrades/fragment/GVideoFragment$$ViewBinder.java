/*
 * Binds a GVideoFragment's two views: bind finds each required view by id in source, casts it to
 * its type and stores it in mVideoList or mSwipeRefreshWidget, passing the field name as the
 * description ButterKnife reports if a lookup fails; unbind nulls both fields.
 */
package com.pv.pvtrades.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class GVideoFragment$$ViewBinder<T extends GVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mVideoList'");
    target.mVideoList = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'mVideoList'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
  }

  @Override
  public void unbind(T target) {
    target.mVideoList = null;
    target.mSwipeRefreshWidget = null;
  }
}
