/*
 * Binds CoverChooseActivity's views by id into its fields and routes clicks on the pause button,
 * frame strip, back and save buttons to onViewClicked, which dispatches on the view id.
 * findRequiredView fails when the layout lacks an id, so every id here must exist in the
 * activity's layout.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class CoverChooseActivity$$ViewBinder<T extends CoverChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    target.mPreviewView = finder.castView(finder.findRequiredView(source, R.id.preview, "field 'mPreviewView'"), R.id.preview, "field 'mPreviewView'");
    view = finder.findRequiredView(source, R.id.pause_playback, "field 'mPausePlayback' and method 'onViewClicked'");
    target.mPausePlayback = finder.castView(view, R.id.pause_playback, "field 'mPausePlayback'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_list_view, "field 'mFrameListView' and method 'onViewClicked'");
    target.mFrameListView = finder.castView(view, R.id.frame_list_view, "field 'mFrameListView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.mPreviewView = null;
    target.mPausePlayback = null;
    target.mFrameListView = null;
  }
}
