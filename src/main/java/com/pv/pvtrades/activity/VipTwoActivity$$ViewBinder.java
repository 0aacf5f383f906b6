/*
 * Wires VipTwoActivity's views after its layout is inflated. bind looks up each required view by
 * id and casts it into the target's field. Clicks on the two payment CheckBoxes and on the confirm
 * button all go to the one onViewClicked(View) handler, which tells them apart by id. unbind
 * clears the four view fields, but the click listeners stay on the views.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class VipTwoActivity$$ViewBinder<T extends com.pv.pvtrades.activity.VipTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id used here must exist in activity_vip_two.
    target.mTvWeibi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_weibi, "field 'mTvWeibi'"), R.id.tv_weibi, "field 'mTvWeibi'");
    target.mTvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_wx, "field 'mIvWx' and method 'onViewClicked'");
    target.mIvWx = (CheckBox) finder.castView(view, R.id.iv_wx, "field 'mIvWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_zfb, "field 'mIvZfb' and method 'onViewClicked'");
    target.mIvZfb = (CheckBox) finder.castView(view, R.id.iv_zfb, "field 'mIvZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_ok has no field; it is looked up only to attach the click listener.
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
    target.mTvWeibi = null;
    target.mTvMoney = null;
    target.mIvWx = null;
    target.mIvZfb = null;
  }
}
