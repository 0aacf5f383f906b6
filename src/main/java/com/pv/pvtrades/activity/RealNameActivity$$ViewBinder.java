/*
 * Connects the views of RealNameActivity's layout to its fields and clicks. bind looks up each
 * view by id, casts it into the matching field, and attaches click listeners. It runs when the
 * activity calls ButterKnife.bind. unbind clears the same five fields afterwards.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class RealNameActivity$$ViewBinder<T extends RealNameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if the layout lacks the id. tv_address and
   * bt_ok both call onViewClicked, which branches on the view id. Their listeners extend
   * DebouncingOnClickListener, so rapid repeat taps are filtered.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'");
    target.mEtNum = finder.castView(view, R.id.et_num, "field 'mEtNum'");
    view = finder.findRequiredView(source, R.id.iv_front, "field 'mIvFront'");
    target.mIvFront = finder.castView(view, R.id.iv_front, "field 'mIvFront'");
    view = finder.findRequiredView(source, R.id.iv_observe, "field 'mIvObserve'");
    target.mIvObserve = finder.castView(view, R.id.iv_observe, "field 'mIvObserve'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mEtName = null;
    target.mEtNum = null;
    target.mIvFront = null;
    target.mIvObserve = null;
    target.tvAddress = null;
  }
}
