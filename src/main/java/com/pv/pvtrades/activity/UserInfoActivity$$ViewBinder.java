/*
 * Connects UserInfoActivity to its inflated layout. bind looks up each view by id under source,
 * casts it, and stores it in the matching field of target. For eight clickable views it also
 * installs a listener that forwards to target.onViewClicked, which tells them apart by view id.
 * unbind nulls the same 24 fields so the activity drops its view references. It leaves the click
 * listeners on the views.
 */
package com.pv.pvtrades.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;
import com.pv.pvtrades.widget.CircleImageView;

/**
 * T is bounded by UserInfoActivity so the binder can assign the activity's package-private view
 * fields directly, which also requires it to sit in the same package.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView throws, quoting the given description, when the id is not found under
		// source. castView throws the same way when the view is not of the cast type. So a layout
		// that lacks any of these ids, or uses another widget class for one, fails here at bind
		// time rather than later with a null field.
		target.mTvStatus = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
		target.mIvHeadPic = (CircleImageView)finder.castView(finder.findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic'"), R.id.iv_headPic, "field 'mIvHeadPic'");
		target.mTvNickname = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'"), R.id.tv_nickname, "field 'mTvNickname'");
		target.mTvId = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'"), R.id.tv_id, "field 'mTvId'");
		target.mTvAttStatus = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_att_status, "field 'mTvAttStatus'"), R.id.tv_att_status, "field 'mTvAttStatus'");
		target.mTvAddress = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
		target.mIvGrade = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_grade, "field 'mIvGrade'"), R.id.iv_grade, "field 'mIvGrade'");
		// A single local is reused for each view that also gets a listener. The view is looked up
		// once, cast into its field where it has one, and the listener is then set on that same
		// instance.
		View view;
		view = (View)finder.findRequiredView(source, R.id.iv_chat, "field 'mIvChat' and method 'onViewClicked'");
		target.mIvChat = (ImageView)finder.castView(view, R.id.iv_chat, "field 'mIvChat'");
		// DebouncingOnClickListener drops any click on any such listener until a runnable posted
		// after the first click has run, so a rapid double tap reaches onViewClicked once. target
		// is final so the anonymous listener can capture it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mIvGender = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_gender, "field 'mIvGender'"), R.id.iv_gender, "field 'mIvGender'");
		// The field name differs from the id; binding goes by fun_image_view.
		target.headerView = (ImageView)finder.castView(finder.findRequiredView(source, R.id.fun_image_view, "field 'headerView'"), R.id.fun_image_view, "field 'headerView'");
		target.mTvAge = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'"), R.id.tv_age, "field 'mTvAge'");
		view = (View)finder.findRequiredView(source, R.id.ll_attention, "field 'mLlAttention' and method 'onViewClicked'");
		target.mLlAttention = (LinearLayout)finder.castView(view, R.id.ll_attention, "field 'mLlAttention'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.ll_shop, "field 'mLlShop' and method 'onViewClicked'");
		target.mLlShop = (LinearLayout)finder.castView(view, R.id.ll_shop, "field 'mLlShop'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mTvGzNum = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_gz_num, "field 'mTvGzNum'"), R.id.tv_gz_num, "field 'mTvGzNum'");
		target.mTvFansNum = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_fans_num, "field 'mTvFansNum'"), R.id.tv_fans_num, "field 'mTvFansNum'");
		target.mTvHeartNum = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_heart_num, "field 'mTvHeartNum'"), R.id.tv_heart_num, "field 'mTvHeartNum'");
		target.mTabs = (SlidingTabLayout)finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
		target.mVg = (ViewPager)finder.castView(finder.findRequiredView(source, R.id.vg, "field 'mVg'"), R.id.vg, "field 'mVg'");
		target.app_bar = (AppBarLayout)finder.castView(finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'"), R.id.app_bar, "field 'app_bar'");
		target.tv_bg = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_bg, "field 'tv_bg'"), R.id.tv_bg, "field 'tv_bg'");
		target.tv_name = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
		target.tv_jianjie = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_jianjie, "field 'tv_jianjie'"), R.id.tv_jianjie, "field 'tv_jianjie'");
		target.collapsingToolbar = (CollapsingToolbarLayout)finder.castView(finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'"), R.id.collapsing_toolbar, "field 'collapsingToolbar'");
		target.tv_black = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_black, "field 'tv_black'"), R.id.tv_black, "field 'tv_black'");
		// iv_back, ll_jubao, ll_lahei, ll_att and ll_fans get only a listener and no field. They
		// must still exist in the layout, since findRequiredView throws otherwise.
		view = (View)finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.ll_jubao, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.ll_lahei, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.ll_att, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = (View)finder.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	/**
	 * Clears only the fields; listeners set in bind stay on their views.
	 */
	@Override
	public void unbind(T target) {
		target.mTvStatus = null;
		target.mIvHeadPic = null;
		target.mTvNickname = null;
		target.mTvId = null;
		target.mTvAttStatus = null;
		target.mTvAddress = null;
		target.mIvGrade = null;
		target.mIvChat = null;
		target.mIvGender = null;
		target.headerView = null;
		target.mTvAge = null;
		target.mLlAttention = null;
		target.mLlShop = null;
		target.mTvGzNum = null;
		target.mTvFansNum = null;
		target.mTvHeartNum = null;
		target.mTabs = null;
		target.mVg = null;
		target.app_bar = null;
		target.tv_bg = null;
		target.tv_name = null;
		target.tv_jianjie = null;
		target.collapsingToolbar = null;
		target.tv_black = null;
	}
}
