/*
 * Binds ApplyRefundActivity's product summary views, reason item, description input and upload
 * image to views in source. Clicks on the reason item, the upload image and the submit button all
 * go to the single onViewClicked, which branches on view id. unbind nulls the eight fields, but
 * the listeners stay on their views.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;
import com.pv.pvtrades.widget.MyItemView;

public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an id missing from the layout fails the bind. The description
    // string names the field or method in that failure.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_specs, "field 'mTvSpecs'");
    target.mTvSpecs = (TextView) finder.castView(view, R.id.tv_specs, "field 'mTvSpecs'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    // The reason item is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.miv_reason, "field 'mMivReason' and method 'onViewClicked'");
    target.mMivReason = (MyItemView) finder.castView(view, R.id.miv_reason, "field 'mMivReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'");
    target.mTvFee = (TextView) finder.castView(view, R.id.tv_fee, "field 'mTvFee'");
    view = finder.findRequiredView(source, R.id.et_des, "field 'mEtDes'");
    target.mEtDes = (EditText) finder.castView(view, R.id.et_des, "field 'mEtDes'");
    // The upload image follows the same pattern: it is stored, then given the click listener.
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'mIvUpload' and method 'onViewClicked'");
    target.mIvUpload = (ImageView) finder.castView(view, R.id.iv_upload, "field 'mIvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is only a click target and gets no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIvPic = null;
    target.mTvProductName = null;
    target.mTvSpecs = null;
    target.mTvNum = null;
    target.mMivReason = null;
    target.mTvFee = null;
    target.mEtDes = null;
    target.mIvUpload = null;
  }
}
