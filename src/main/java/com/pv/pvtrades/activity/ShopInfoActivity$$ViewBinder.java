/*
 * Wires the shop-info screen's views to its activity. bind looks up each required view by id in
 * source, casts it into the matching field, and routes clicks on six views to the single
 * onViewClicked method. unbind nulls the six fields again.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;
import com.pv.pvtrades.widget.MyItemView;

public class ShopInfoActivity$$ViewBinder<T extends ShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in source, and the description string names
    // the field in that failure message, so a layout change that drops an id shows up at bind
    // time.
    view = finder.findRequiredView(source, R.id.tv_today, "field 'mTvToday'");
    target.mTvToday = finder.castView(view, R.id.tv_today, "field 'mTvToday'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.iv_store_img, "field 'mIvStoreImg' and method 'onViewClicked'");
    target.mIvStoreImg = finder.castView(view, R.id.iv_store_img, "field 'mIvStoreImg'");
    // DebouncingOnClickListener passes only the first of several rapid clicks to doClick, so a
    // quick double tap on the image does not open the photo layer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_name, "field 'mMivName' and method 'onViewClicked'");
    target.mMivName = finder.castView(view, R.id.miv_name, "field 'mMivName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_express, "field 'mMivExpress' and method 'onViewClicked'");
    target.mMivExpress = finder.castView(view, R.id.miv_express, "field 'mMivExpress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_return, "field 'mMivReturn' and method 'onViewClicked'");
    target.mMivReturn = finder.castView(view, R.id.miv_return, "field 'mMivReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_edit and miv_place get a click listener but no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_place, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to the views; a field read after
    // unbind is null.
    target.mTvToday = null;
    target.mTvTotal = null;
    target.mIvStoreImg = null;
    target.mMivName = null;
    target.mMivExpress = null;
    target.mMivReturn = null;
  }
}
