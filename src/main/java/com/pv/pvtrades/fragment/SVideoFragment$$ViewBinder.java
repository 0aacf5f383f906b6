/*
 * Binds the fragment's two views: it looks up the RecyclerView and the SwipeRefreshLayout by id in
 * the given source, casts them and stores them on the target's fields, and unbind sets both fields
 * back to null.
 */
package com.pv.pvtrades.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class SVideoFragment$$ViewBinder<T extends SVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so the layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mVideoList'");
    target.mVideoList = finder.castView(view, R.id.recycle_view, "field 'mVideoList'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
  }

  @Override public void unbind(T target) {
    target.mVideoList = null;
    target.mSwipeRefreshWidget = null;
  }
}
