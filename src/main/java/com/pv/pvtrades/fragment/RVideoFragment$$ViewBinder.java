/*
 * Binds RVideoFragment's list and swipe-refresh fields. bind looks up each required view by id in
 * source through ButterKnife's Finder and casts it to the field's type. unbind sets both fields
 * back to null, so the fragment no longer holds the views.
 */
package com.pv.pvtrades.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class RVideoFragment$$ViewBinder<T extends RVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'mVideoList'");
    target.mVideoList = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'mVideoList'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
  }

  @Override
  public void unbind(T target) {
    target.mVideoList = null;
    target.mSwipeRefreshWidget = null;
  }
}
