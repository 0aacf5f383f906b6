/*
 * Connects Cast3Activity to its layout. It finds iv_video, stores it in mIvVideo, and sends clicks
 * on both iv_video and bt_ok to onViewClicked. DebouncingOnClickListener ignores rapid repeat
 * taps.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class Cast3Activity$$ViewBinder<T extends Cast3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so R.id.iv_video must exist in
    // activity_cast_3.
    view = finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo' and method 'onViewClicked'");
    target.mIvVideo = finder.castView(view, R.id.iv_video, "field 'mIvVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the click listeners set in bind are left on the views.
    target.mIvVideo = null;
  }
}
