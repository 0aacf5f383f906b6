/*
 * Binds the rating screen's views to fields of an EvaluateActivity and wires its click handling.
 * bind looks up each view by id in the given source and casts it into the matching target field.
 * The upload image and the confirm button both send their clicks to the activity's single
 * onViewClicked, which tells them apart by view id. unbind clears the view fields so the activity
 * no longer holds the views.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class EvaluateActivity$$ViewBinder<T extends com.pv.pvtrades.activity.EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for the two views that need a click listener as well as, or instead of, a
    // field.
    View view;
    target.mIvGoodImg = finder.castView(finder.findRequiredView(source, R.id.iv_good_img, "field 'mIvGoodImg'"), R.id.iv_good_img, "field 'mIvGoodImg'");
    target.mTvGoodStatus = finder.castView(finder.findRequiredView(source, R.id.tv_good_status, "field 'mTvGoodStatus'"), R.id.tv_good_status, "field 'mTvGoodStatus'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvSpecs = finder.castView(finder.findRequiredView(source, R.id.tv_specs, "field 'mTvSpecs'"), R.id.tv_specs, "field 'mTvSpecs'");
    target.mTvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
    target.mRatingbar = finder.castView(finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingbar'"), R.id.ratingbar, "field 'mRatingbar'");
    target.mEtSth = finder.castView(finder.findRequiredView(source, R.id.et_sth, "field 'mEtSth'"), R.id.et_sth, "field 'mEtSth'");
    // The lookup message names both the field and the method, since one failure here breaks both
    // bindings.
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'mIvUpload' and method 'onViewClicked'");
    target.mIvUpload = finder.castView(view, R.id.iv_upload, "field 'mIvUpload'");
    // The debouncing listener drops clicks that come too close after an earlier one, so a fast
    // double tap cannot open the photo picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycle_view = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'"), R.id.recycle_view, "field 'recycle_view'");
    // btn_ok gets no field, only a listener, so unbind below has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay attached to their views.
    target.mIvGoodImg = null;
    target.mTvGoodStatus = null;
    target.mTvTitle = null;
    target.mTvSpecs = null;
    target.mTvNum = null;
    target.mRatingbar = null;
    target.mEtSth = null;
    target.mIvUpload = null;
    target.recycle_view = null;
  }
}
