/*
 * Connects GoodDetailActivity's view fields and click handling to its inflated layout. bind looks
 * up each required view by id in source, casts it to the field's type and stores it on target. Six
 * views get a debounced listener that forwards the clicked view to onViewClicked, so the activity
 * tells them apart by id. unbind nulls the fields that bind set, so bind must run before those
 * fields are used.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pv.pvtrades.R;
import com.pv.pvtrades.widget.CircleImageView;

/**
 * T is bounded by GoodDetailActivity so bind and unbind can write its package-visible view fields
 * directly.
 */
public class GoodDetailActivity$$ViewBinder<T extends GoodDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the view
   * has the wrong type; the quoted text names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mBanner = (BGABanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'mBanner'"), R.id.banner, "field 'mBanner'");
    // iv_collect is both a field and a click source, so the view found once is kept in view and
    // reused for the cast and for the listener.
    view = (View) finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'mIvCollect'");
    // DebouncingOnClickListener ignores a click that follows too closely on another, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mIvHeadPic = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic'"), R.id.iv_headPic, "field 'mIvHeadPic'");
    target.mTvNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'"), R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'"), R.id.tv_id, "field 'mTvId'");
    target.mRecycleView1 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view_1, "field 'mRecycleView1'"), R.id.recycle_view_1, "field 'mRecycleView1'");
    target.mRecycleView2 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view_2, "field 'mRecycleView2'"), R.id.recycle_view_2, "field 'mRecycleView2'");
    target.mRecycleView3 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view_3, "field 'mRecycleView3'"), R.id.recycle_view_3, "field 'mRecycleView3'");
    target.mRecycleView4 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view_4, "field 'mRecycleView4'"), R.id.recycle_view_4, "field 'mRecycleView4'");
    target.mTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mTvSellNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sell_num, "field 'mTvSellNum'"), R.id.tv_sell_num, "field 'mTvSellNum'");
    target.mTvGoodName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_good_name, "field 'mTvGoodName'"), R.id.tv_good_name, "field 'mTvGoodName'");
    view = (View) finder.findRequiredView(source, R.id.ll_more, "field 'mLlMore' and method 'onViewClicked'");
    target.mLlMore = (LinearLayout) finder.castView(view, R.id.ll_more, "field 'mLlMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // iv_back, ll_enter, btn_custom and btn_buy get only a listener and no field, which is why
    // unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_enter, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_custom, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to its views; the listeners set in bind
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mBanner = null;
    target.mIvCollect = null;
    target.mIvHeadPic = null;
    target.mTvNickname = null;
    target.mTvId = null;
    target.mRecycleView1 = null;
    target.mRecycleView2 = null;
    target.mRecycleView3 = null;
    target.mRecycleView4 = null;
    target.mTvPrice = null;
    target.mTvSellNum = null;
    target.mTvGoodName = null;
    target.mLlMore = null;
  }
}
