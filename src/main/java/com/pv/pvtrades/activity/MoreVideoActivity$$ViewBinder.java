/*
 * ButterKnife view binder for MoreVideoActivity: bind looks up the recycle_view and
 * swipe_refresh_widget views in the source, casts them and assigns them to mVideoList and
 * mSwipeRefreshWidget. unbind sets both fields back to null.
 */
package com.pv.pvtrades.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class MoreVideoActivity$$ViewBinder<T extends MoreVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the inflated layout, so the layout must
    // contain both views.
    target.mVideoList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'mVideoList'"), R.id.recycle_view, "field 'mVideoList'");
    target.mSwipeRefreshWidget = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'"), R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
  }

  @Override public void unbind(T target) {
    target.mVideoList = null;
    target.mSwipeRefreshWidget = null;
  }
}
