/*
 * Looks up HomeFragment's tab strip, video pager, cast and search icons, and the circular progress
 * bar with its container, throwing with the field name when an id is missing. The cast icon, the
 * search icon and the progress container each get a click listener that forwards to onViewClicked,
 * which chooses its action by view id. unbind nulls every bound field.
 */
package com.pv.pvtrades.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class HomeFragment$$ViewBinder<T extends com.pv.pvtrades.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.video_vg, "field 'mVideoVg'");
    target.mVideoVg = finder.castView(view, R.id.video_vg, "field 'mVideoVg'");
    view = finder.findRequiredView(source, R.id.iv_cast, "field 'iv_cast' and method 'onViewClicked'");
    target.iv_cast = finder.castView(view, R.id.iv_cast, "field 'iv_cast'");
    // Debouncing drops further taps that arrive before the main thread re-enables clicks, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Tapping this container opens today's task dialog through onViewClicked.
    view = finder.findRequiredView(source, R.id.home_circleProgressBar_layout, "field 'home_circleProgressBar_layout' and method 'onViewClicked'");
    target.home_circleProgressBar_layout = finder.castView(view, R.id.home_circleProgressBar_layout, "field 'home_circleProgressBar_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the container gets a listener; the bar itself is bound so the timer can call
    // setProgress on it.
    view = finder.findRequiredView(source, R.id.home_circleProgressBar, "field 'home_circleProgressBar'");
    target.home_circleProgressBar = finder.castView(view, R.id.home_circleProgressBar, "field 'home_circleProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
    target.mVideoVg = null;
    target.iv_cast = null;
    target.iv_search = null;
    target.home_circleProgressBar_layout = null;
    target.home_circleProgressBar = null;
  }
}
