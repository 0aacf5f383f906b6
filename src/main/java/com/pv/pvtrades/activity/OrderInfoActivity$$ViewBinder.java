/*
 * Looks up each required view of an OrderInfoActivity layout by id and stores it in the matching
 * field of the activity. It also sends clicks on the look, go and cancel buttons to the activity's
 * single onViewClicked method. bind needs the layout to be in place first, because
 * findRequiredView fails on any id that source does not contain. unbind later clears the same
 * fields, so the activity stops holding the views.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;
import com.rey.material.widget.Button;

/**
 * T lets this binder fill OrderInfoActivity or a subclass of it; the target fields are assigned
 * directly, so they cannot be private.
 */
public class OrderInfoActivity$$ViewBinder<T extends com.pv.pvtrades.activity.OrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when tv_name is missing, so that the
    // error names the field that could not be filled.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    // castView checks the found view against the field's declared type, so a layout that uses
    // another widget class for this id fails here rather than at first use.
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_specs, "field 'mTvSpecs'");
    target.mTvSpecs = finder.castView(view, R.id.tv_specs, "field 'mTvSpecs'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'");
    target.mTvFee = finder.castView(view, R.id.tv_fee, "field 'mTvFee'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'");
    target.mTvOrderId = finder.castView(view, R.id.tv_order_id, "field 'mTvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'mTvUserId'");
    target.mTvUserId = finder.castView(view, R.id.tv_user_id, "field 'mTvUserId'");
    view = finder.findRequiredView(source, R.id.tv_paymethod, "field 'mTvPaymethod'");
    target.mTvPaymethod = finder.castView(view, R.id.tv_paymethod, "field 'mTvPaymethod'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    // This view backs both a field and the click method, so the description names both and an
    // error for a missing id reports both.
    view = finder.findRequiredView(source, R.id.btn_look, "field 'mBtnLook' and method 'onViewClicked'");
    target.mBtnLook = finder.castView(view, R.id.btn_look, "field 'mBtnLook'");
    // ButterKnife's debouncing listener ignores rapid repeat clicks and then calls doClick, which
    // passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go, "field 'mBtnGo' and method 'onViewClicked'");
    target.mBtnGo = finder.castView(view, R.id.btn_go, "field 'mBtnGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btn_cancel has no field in the activity; it is looked up only to attach the click listener,
    // and unbind therefore has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears every field that bind set, in the same order, but it leaves the click
    // listeners attached to the views.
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
    target.mBtnLook = null;
    target.mBtnGo = null;
  }
}
