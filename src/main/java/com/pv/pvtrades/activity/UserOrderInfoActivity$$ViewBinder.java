/*
 * Binds the order-detail views of a UserOrderInfoActivity. These are fifteen text and image fields
 * plus four buttons, and it routes every button's click to the activity's single onViewClicked.
 * Each view is looked up as required, so a missing id or wrong type fails at bind time. unbind
 * clears all nineteen fields.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;
import com.rey.material.widget.Button;

public class UserOrderInfoActivity$$ViewBinder<T extends com.pv.pvtrades.activity.UserOrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_specs, "field 'mTvSpecs'");
    target.mTvSpecs = (TextView) finder.castView(view, R.id.tv_specs, "field 'mTvSpecs'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'");
    target.mTvFee = (TextView) finder.castView(view, R.id.tv_fee, "field 'mTvFee'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'");
    target.mTvOrderId = (TextView) finder.castView(view, R.id.tv_order_id, "field 'mTvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'mTvUserId'");
    target.mTvUserId = (TextView) finder.castView(view, R.id.tv_user_id, "field 'mTvUserId'");
    view = finder.findRequiredView(source, R.id.tv_paymethod, "field 'mTvPaymethod'");
    target.mTvPaymethod = (TextView) finder.castView(view, R.id.tv_paymethod, "field 'mTvPaymethod'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = (TextView) finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_express, "field 'mTvExpress'");
    target.mTvExpress = (TextView) finder.castView(view, R.id.tv_express, "field 'mTvExpress'");
    // The message names both the field and the click method, since this view serves both.
    view = finder.findRequiredView(source, R.id.btn_refund, "field 'mBtnRefund' and method 'onViewClicked'");
    // The cast uses the material widget's Button, so the layout must use that class for
    // btn_refund.
    target.mBtnRefund = (Button) finder.castView(view, R.id.btn_refund, "field 'mBtnRefund'");
    // The debouncing listener ignores taps that arrive before its posted re-enable has run, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the refund button, this one shares onViewClicked, which tells the buttons apart by view
    // id.
    view = finder.findRequiredView(source, R.id.btn_look, "field 'mBtnLook' and method 'onViewClicked'");
    target.mBtnLook = (Button) finder.castView(view, R.id.btn_look, "field 'mBtnLook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The buy button also goes through onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = (Button) finder.castView(view, R.id.btn_buy, "field 'mBtnBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The evaluate button is the last of the four buttons sharing onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_evaluate, "field 'mBtnEvaluate' and method 'onViewClicked'");
    target.mBtnEvaluate = (Button) finder.castView(view, R.id.btn_evaluate, "field 'mBtnEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views and still call
   * back into the target.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvAddress = null;
    target.mIvPic = null;
    target.mTvProductName = null;
    target.mTvSpecs = null;
    target.mTvNum = null;
    target.mTvPrice = null;
    target.mTvFee = null;
    target.mTvOrderId = null;
    target.mTvTime = null;
    target.mTvUserId = null;
    target.mTvPaymethod = null;
    target.mTvRemark = null;
    target.mTvTotalPrice = null;
    target.mTvExpress = null;
    target.mBtnRefund = null;
    target.mBtnLook = null;
    target.mBtnBuy = null;
    target.mBtnEvaluate = null;
  }
}
