/*
 * Wires the recording screen's layout views into fields of a PrepareRecordActivity and routes its
 * buttons to that activity's single click handler. bind looks up each view by resource id in the
 * given source, casts it to the field's type and stores it on the target; for the clickable ids it
 * also installs a listener that forwards to onViewClicked, which then branches on the view id.
 * unbind clears the same fields afterwards, so the activity must not touch them between unbind and
 * a later bind.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;
import com.pv.pvtrades.widget.FocusIndicator;
import com.pv.pvtrades.widget.MyVerticalView;
import com.pv.pvtrades.widget.SectionProgressBar;
import com.pv.pvtrades.widget.SquareGLSurfaceView;
import com.pv.pvtrades.widget.StringScrollPicker;

/**
 * Typed on T so the same binder also fits subclasses of the activity; it writes package-visible
 * fields directly instead of using reflection.
 */
public class PrepareRecordActivity$$ViewBinder<T extends PrepareRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id stops binding at that point with an error
   * built from the quoted description. Views bound earlier stay assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field (and method, where one is bound) and only appears in error
    // messages when a view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.preview, "field 'mPreview'");
    target.mPreview = (SquareGLSurfaceView) finder.castView(view, R.id.preview, "field 'mPreview'");
    view = finder.findRequiredView(source, R.id.record_progressbar, "field 'mSectionProgressBar'");
    target.mSectionProgressBar = (SectionProgressBar) finder.castView(view, R.id.record_progressbar, "field 'mSectionProgressBar'");
    view = finder.findRequiredView(source, R.id.ssPicker, "field 'mSsPicker'");
    target.mSsPicker = (StringScrollPicker) finder.castView(view, R.id.ssPicker, "field 'mSsPicker'");
    // The normal-speed label is bound as the initial selected speed view; onSpeedClicked later
    // resets this view's colours before highlighting a new one.
    view = finder.findRequiredView(source, R.id.normal_speed_text, "field 'mSpeedTextView'");
    target.mSpeedTextView = (TextView) finder.castView(view, R.id.normal_speed_text, "field 'mSpeedTextView'");
    // The flash toggle is both stored and clickable, so its description names both the field and
    // the handler.
    view = finder.findRequiredView(source, R.id.iv_light, "field 'mIvLight' and method 'onViewClicked'");
    target.mIvLight = (MyVerticalView) finder.castView(view, R.id.iv_light, "field 'mIvLight'");
    // The debouncing base class drops rapid repeat clicks before doClick runs. Every clickable
    // view shares onViewClicked, so the click is told apart only by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.top_tool, "field 'mTopTool'");
    target.mTopTool = (FrameLayout) finder.castView(view, R.id.top_tool, "field 'mTopTool'");
    view = finder.findRequiredView(source, R.id.bottom_tool, "field 'mBottomTool'");
    target.mBottomTool = (LinearLayout) finder.castView(view, R.id.bottom_tool, "field 'mBottomTool'");
    view = finder.findRequiredView(source, R.id.record_tool, "field 'mRecordTool'");
    target.mRecordTool = (LinearLayout) finder.castView(view, R.id.record_tool, "field 'mRecordTool'");
    view = finder.findRequiredView(source, R.id.super_slow_speed_text, "field 'mSuperSlowSpeedText'");
    target.mSuperSlowSpeedText = (TextView) finder.castView(view, R.id.super_slow_speed_text, "field 'mSuperSlowSpeedText'");
    view = finder.findRequiredView(source, R.id.slow_speed_text, "field 'mSlowSpeedText'");
    target.mSlowSpeedText = (TextView) finder.castView(view, R.id.slow_speed_text, "field 'mSlowSpeedText'");
    view = finder.findRequiredView(source, R.id.fast_speed_text, "field 'mFastSpeedText'");
    target.mFastSpeedText = (TextView) finder.castView(view, R.id.fast_speed_text, "field 'mFastSpeedText'");
    view = finder.findRequiredView(source, R.id.super_fast_speed_text, "field 'mSuperFastSpeedText'");
    target.mSuperFastSpeedText = (TextView) finder.castView(view, R.id.super_fast_speed_text, "field 'mSuperFastSpeedText'");
    view = finder.findRequiredView(source, R.id.ll_speed, "field 'mLlSpeed'");
    target.mLlSpeed = (LinearLayout) finder.castView(view, R.id.ll_speed, "field 'mLlSpeed'");
    view = finder.findRequiredView(source, R.id.focus_indicator, "field 'mFocusIndicator'");
    target.mFocusIndicator = (FocusIndicator) finder.castView(view, R.id.focus_indicator, "field 'mFocusIndicator'");
    // The record button is stored so the activity can disable it until the recorder reports it is
    // ready.
    view = finder.findRequiredView(source, R.id.iv_record, "field 'mRecordBtn' and method 'onViewClicked'");
    target.mRecordBtn = (ImageView) finder.castView(view, R.id.iv_record, "field 'mRecordBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dot, "field 'mIvDot'");
    target.mIvDot = (ImageView) finder.castView(view, R.id.iv_dot, "field 'mIvDot'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onViewClicked'");
    target.mIvCancel = (ImageView) finder.castView(view, R.id.iv_cancel, "field 'mIvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
    target.mIvNext = (ImageView) finder.castView(view, R.id.iv_next, "field 'mIvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_stop, "field 'mIvStop' and method 'onViewClicked'");
    target.mIvStop = (ImageView) finder.castView(view, R.id.iv_stop, "field 'mIvStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last four clickable views are looked up only to attach a listener; no field keeps them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_observe, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_local, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_music, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only field references are cleared. Listeners already set on the views stay attached and still
   * hold the target.
   */
  @Override public void unbind(T target) {
    target.mPreview = null;
    target.mSectionProgressBar = null;
    target.mSsPicker = null;
    target.mSpeedTextView = null;
    target.mIvLight = null;
    target.mTopTool = null;
    target.mBottomTool = null;
    target.mRecordTool = null;
    target.mSuperSlowSpeedText = null;
    target.mSlowSpeedText = null;
    target.mFastSpeedText = null;
    target.mSuperFastSpeedText = null;
    target.mLlSpeed = null;
    target.mFocusIndicator = null;
    target.mRecordBtn = null;
    target.mIvDot = null;
    target.mIvCancel = null;
    target.mIvNext = null;
    target.mIvStop = null;
  }
}
