/*
 * Connects RefundOrderActivity to its refund-detail layout. bind finds each view by id in the
 * source, casts it to the field's type and assigns it to the target. For four of the buttons it
 * also installs a click listener that forwards to target.onViewClicked. unbind sets the same 23
 * fields back to null so the activity no longer holds the views. Every lookup uses
 * findRequiredView, so the layout must contain each of these ids.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;
import com.rey.material.widget.Button;

public class RefundOrderActivity$$ViewBinder<T extends RefundOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each cast uses the field's declared type, so a layout view of another class under the same id
   * fails here at bind time rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mIvPic and mIvEvidence are image views that model() fills through GlideLoad; the other
    // fields in this block are text views.
    target.mIvPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'"), R.id.iv_pic, "field 'mIvPic'");
    target.mTvProductName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'"), R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvSpecs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_specs, "field 'mTvSpecs'"), R.id.tv_specs, "field 'mTvSpecs'");
    target.mTvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
    target.mTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mTvReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'"), R.id.tv_reason, "field 'mTvReason'");
    target.mTvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'"), R.id.tv_id, "field 'mTvId'");
    target.mIvEvidence = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_evidence, "field 'mIvEvidence'"), R.id.iv_evidence, "field 'mIvEvidence'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
    target.mTvFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'"), R.id.tv_fee, "field 'mTvFee'");
    target.mTvNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no, "field 'mTvNo'"), R.id.tv_no, "field 'mTvNo'");
    target.mTvOrderTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'"), R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'"), R.id.tv_order_id, "field 'mTvOrderId'");
    target.mTvTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'"), R.id.tv_total_price, "field 'mTvTotalPrice'");
    // btn_reject, btn_look, btn_agree and btn_get share one handler, so onViewClicked switches on
    // the view id. The debouncing listener drops rapid repeat taps before they reach it.
    view = (View) finder.findRequiredView(source, R.id.btn_reject, "field 'mBtnReject' and method 'onViewClicked'");
    target.mBtnReject = (Button) finder.castView(view, R.id.btn_reject, "field 'mBtnReject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_look, "field 'mBtnLook' and method 'onViewClicked'");
    target.mBtnLook = (Button) finder.castView(view, R.id.btn_look, "field 'mBtnLook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_agree, "field 'mBtnAgree' and method 'onViewClicked'");
    target.mBtnAgree = (Button) finder.castView(view, R.id.btn_agree, "field 'mBtnAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_refuse and btn_wait are bound as fields only, with no listener, so a tap on them does
    // nothing. The activity only toggles their visibility.
    target.mBtnRefuse = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse'"), R.id.btn_refuse, "field 'mBtnRefuse'");
    target.mBtnWait = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_wait, "field 'mBtnWait'"), R.id.btn_wait, "field 'mBtnWait'");
    // Taps on btn_get reach the case that asks for confirmation with type 3.
    view = (View) finder.findRequiredView(source, R.id.btn_get, "field 'mBtnGet' and method 'onViewClicked'");
    target.mBtnGet = (Button) finder.castView(view, R.id.btn_get, "field 'mBtnGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fields only; the click listeners set in bind are not touched here.
   */
  @Override
  public void unbind(T target) {
    target.mIvPic = null;
    target.mTvProductName = null;
    target.mTvSpecs = null;
    target.mTvNum = null;
    target.mTvPrice = null;
    target.mTvReason = null;
    target.mTvMoney = null;
    target.mTvTime = null;
    target.mTvId = null;
    target.mIvEvidence = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvFee = null;
    target.mTvNo = null;
    target.mTvOrderTime = null;
    target.mTvOrderId = null;
    target.mTvTotalPrice = null;
    target.mBtnReject = null;
    target.mBtnLook = null;
    target.mBtnAgree = null;
    target.mBtnRefuse = null;
    target.mBtnWait = null;
    target.mBtnGet = null;
  }
}
