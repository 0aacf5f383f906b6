/*
 * Connects RechargeActivity to its layout. bind looks up each view by id in the source, casts it
 * and stores it in the target's fields, and attaches click listeners that all forward to
 * target.onViewClicked. unbind clears the stored fields again.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mRecycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
    // ll_wx, ll_zfb and bt_ok share one handler, so onViewClicked must tell them apart by view id.
    // The debouncing listener filters rapid repeat taps before they reach it.
    view = (View) finder.findRequiredView(source, R.id.ll_wx, "field 'mLlWx' and method 'onViewClicked'");
    target.mLlWx = (LinearLayout) finder.castView(view, R.id.ll_wx, "field 'mLlWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_zfb, "field 'mLlZfb' and method 'onViewClicked'");
    target.mLlZfb = (LinearLayout) finder.castView(view, R.id.ll_zfb, "field 'mLlZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_weibi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_weibi, "field 'tv_weibi'"), R.id.tv_weibi, "field 'tv_weibi'");
    // bt_ok gets only a listener and no field, which is why unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecycleView = null;
    target.mLlWx = null;
    target.mLlZfb = null;
    target.tv_weibi = null;
  }
}
