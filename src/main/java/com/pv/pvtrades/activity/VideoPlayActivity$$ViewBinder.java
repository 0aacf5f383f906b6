/*
 * Binds VideoPlayActivity's views. bind looks up recycle_view and stores it in mVideoList, then
 * puts a debounced click listener on iv_back that calls onViewClicked; unbind clears only
 * mVideoList.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, so both views must exist in
    // activity_video_play.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mVideoList'");
    target.mVideoList = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'mVideoList'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener drops repeated taps that arrive together, so finish is requested
        // once per burst.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mVideoList = null;
  }
}
