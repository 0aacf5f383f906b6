/*
 * Binds PayHostlActivity's three payment checkboxes, its amount and description text views and its
 * back image, and sends clicks on the checkboxes and bt_ok to onViewClicked. Each checkbox is both
 * a field and a click source, while bt_ok is only a click source and gets no field. unbind clears
 * the seven fields and leaves the listeners on the views.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class PayHostlActivity$$ViewBinder<T extends com.pv.pvtrades.activity.PayHostlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A CheckBox toggles itself on click before its listener runs, so onViewClicked receives it
    // already toggled and then sets its state explicitly.
    view = finder.findRequiredView(source, R.id.cb_wx, "field 'mCbWx' and method 'onViewClicked'");
    target.mCbWx = (CheckBox) finder.castView(view, R.id.cb_wx, "field 'mCbWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound the same way as the WeChat box, so its click also goes to onViewClicked, which tells
    // the boxes apart by view id.
    view = finder.findRequiredView(source, R.id.cb_zfb, "field 'mCbZfb' and method 'onViewClicked'");
    target.mCbZfb = (CheckBox) finder.castView(view, R.id.cb_zfb, "field 'mCbZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_yuandou, "field 'mCbYuanDou' and method 'onViewClicked'");
    target.mCbYuanDou = (CheckBox) finder.castView(view, R.id.cb_yuandou, "field 'mCbYuanDou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // The text views are bound for display only and get no listeners.
    view = finder.findRequiredView(source, R.id.tv_pay_des, "field 'tvPayDes'");
    target.tvPayDes = (TextView) finder.castView(view, R.id.tv_pay_des, "field 'tvPayDes'");
    view = finder.findRequiredView(source, R.id.tv_dou, "field 'tvDou'");
    target.tvDou = (TextView) finder.castView(view, R.id.tv_dou, "field 'tvDou'");
    // ivBack is bound as a field only; no listener is attached to it here.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // bt_ok is needed only for its click, which triggers payment, so nothing is stored for it.
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind assigned.
    target.mCbWx = null;
    target.mCbZfb = null;
    target.mCbYuanDou = null;
    target.mTvMoney = null;
    target.tvPayDes = null;
    target.tvDou = null;
    target.ivBack = null;
  }
}
