/*
 * Connects MyFragment's view fields and click handling to the inflated layout. bind looks up each
 * id in source through the Finder, casts the view into the matching field of target, and for
 * clickable ids attaches a listener that forwards to target.onViewClicked. unbind clears the same
 * 29 fields, so the fragment stops holding its views. MyFragment calls bind from onCreateView and
 * unbind from onDestroyView, so the fields are valid only between those two calls. Every click,
 * whatever view it comes from, ends in the single onViewClicked switch, which tells the views
 * apart by id.
 */
package com.pv.pvtrades.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over T, so one binder serves MyFragment and any subclass of it. It writes MyFragment's
 * package-private fields directly, which is why it sits in the same package as the fragment.
 */
public class MyFragment$$ViewBinder<T extends com.pv.pvtrades.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view local is reused for every lookup, and each lookup overwrites it before the cast or
    // the listener uses it.
    View view;
    // findRequiredView requires the id to exist in source. The quoted text names the field, so a
    // missing view reports which binding failed, and castView uses the same text when the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic'");
    target.mIvHeadPic = (CircleImageView) finder.castView(view, R.id.iv_headPic, "field 'mIvHeadPic'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = (TextView) finder.castView(view, R.id.tv_id, "field 'mTvId'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'mIvGrade'");
    target.mIvGrade = (ImageView) finder.castView(view, R.id.iv_grade, "field 'mIvGrade'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'mIvGender'");
    target.mIvGender = (ImageView) finder.castView(view, R.id.iv_gender, "field 'mIvGender'");
    // This id fills a field and also gets a click listener, so its description names both uses.
    view = finder.findRequiredView(source, R.id.fun_image_view, "field 'headerView' and method 'onViewClicked'");
    target.headerView = (ImageView) finder.castView(view, R.id.fun_image_view, "field 'headerView'");
    // DebouncingOnClickListener ignores further clicks on any view until a re-enable posted to the
    // view's queue has run. A fast double tap therefore starts one action, not two. doClick then
    // passes the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in bind, so the anonymous listener can keep it. The listener still holds
        // that reference after unbind, because unbind removes no listeners.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = (TextView) finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'mLlAttention'");
    target.mLlAttention = (LinearLayout) finder.castView(view, R.id.ll_attention, "field 'mLlAttention'");
    view = finder.findRequiredView(source, R.id.tv_gz_num, "field 'mTvGzNum'");
    target.mTvGzNum = (TextView) finder.castView(view, R.id.tv_gz_num, "field 'mTvGzNum'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'mTvFansNum'");
    target.mTvFansNum = (TextView) finder.castView(view, R.id.tv_fans_num, "field 'mTvFansNum'");
    view = finder.findRequiredView(source, R.id.tv_heart_num, "field 'mTvHeartNum'");
    target.mTvHeartNum = (TextView) finder.castView(view, R.id.tv_heart_num, "field 'mTvHeartNum'");
    // mTabs and mVg are only bound here. MyFragment.model links them when it creates the pager
    // adapter for the first time.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = (SlidingTabLayout) finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.vg, "field 'mVg'");
    target.mVg = (ViewPager) finder.castView(view, R.id.vg, "field 'mVg'");
    // app_bar, tv_bg and tv_name work together in the offset listener that model installs, which
    // fades tv_bg and tv_name as the bar collapses.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
    target.app_bar = (AppBarLayout) finder.castView(view, R.id.app_bar, "field 'app_bar'");
    view = finder.findRequiredView(source, R.id.tv_bg, "field 'tv_bg'");
    target.tv_bg = (TextView) finder.castView(view, R.id.tv_bg, "field 'tv_bg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_jianjie, "field 'tv_jianjie'");
    target.tv_jianjie = (TextView) finder.castView(view, R.id.tv_jianjie, "field 'tv_jianjie'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    // mRefreshLayout is the only field that model checks for null before using it.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    // tv_real, like fun_image_view, is both a field and a click source. onViewClicked chooses its
    // target screen from mMyBean.is_ok.
    view = finder.findRequiredView(source, R.id.tv_real, "field 'tvReal' and method 'onViewClicked'");
    target.tvReal = (TextView) finder.castView(view, R.id.tv_real, "field 'tvReal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The kdzq, rwzq and tgzq image and "more" pairs bound from here are flipped by the section
    // toggles in onViewClicked. The image changes between two arrow resources, and the "more"
    // layout switches between VISIBLE and GONE.
    view = finder.findRequiredView(source, R.id.mys_kdzq_layout_wykd_tv, "field 'mys_kdzq_layout_wykd_tv'");
    target.mys_kdzq_layout_wykd_tv = (TextView) finder.castView(view, R.id.mys_kdzq_layout_wykd_tv, "field 'mys_kdzq_layout_wykd_tv'");
    view = finder.findRequiredView(source, R.id.mys_rwzq_layout_img, "field 'mys_rwzq_layout_img'");
    target.mys_rwzq_layout_img = (ImageView) finder.castView(view, R.id.mys_rwzq_layout_img, "field 'mys_rwzq_layout_img'");
    view = finder.findRequiredView(source, R.id.mys_rwzq_layout_more, "field 'mys_rwzq_layout_more'");
    target.mys_rwzq_layout_more = (LinearLayout) finder.castView(view, R.id.mys_rwzq_layout_more, "field 'mys_rwzq_layout_more'");
    view = finder.findRequiredView(source, R.id.mys_tgzq_layout_img, "field 'mys_tgzq_layout_img'");
    target.mys_tgzq_layout_img = (ImageView) finder.castView(view, R.id.mys_tgzq_layout_img, "field 'mys_tgzq_layout_img'");
    view = finder.findRequiredView(source, R.id.mys_tgzq_layout_more, "field 'mys_tgzq_layout_more'");
    target.mys_tgzq_layout_more = (LinearLayout) finder.castView(view, R.id.mys_tgzq_layout_more, "field 'mys_tgzq_layout_more'");
    view = finder.findRequiredView(source, R.id.mys_kdzq_layout_img, "field 'mys_kdzq_layout_img'");
    target.mys_kdzq_layout_img = (ImageView) finder.castView(view, R.id.mys_kdzq_layout_img, "field 'mys_kdzq_layout_img'");
    view = finder.findRequiredView(source, R.id.mys_kdzq_layout_more, "field 'mys_kdzq_layout_more'");
    target.mys_kdzq_layout_more = (LinearLayout) finder.castView(view, R.id.mys_kdzq_layout_more, "field 'mys_kdzq_layout_more'");
    // From here on, each id is looked up only for its click. No field keeps these 20 views, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wallet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_att, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click on mys_jys_layout leads to a login-status request in intentJYZX, and any navigation
    // waits for its reply.
    view = finder.findRequiredView(source, R.id.mys_jys_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mys_wdqb_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mys_rwzq_layout, mys_tgzq_layout and mys_kdzq_layout are the headers whose clicks toggle the
    // sections whose image and "more" fields were bound above.
    view = finder.findRequiredView(source, R.id.mys_rwzq_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mys_wdqb_layout_mrrw_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mys_rwzq_layout_rwb_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mys_tgzq_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mys_wdqb_layout_wdtg_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mys_tgzq_layout_wdtd_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mys_kdzq_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mys_kdzq_layout_wykd_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mys_kdzq_layout_ddgl_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mys_wdsc_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mys_sz_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets to null each of the 29 fields that bind assigned, in the same order. Views bound only for
   * clicks have no field and are not touched here. Until the next bind, any MyFragment code that
   * reads these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.mTvStatus = null;
    target.mIvHeadPic = null;
    target.mTvNickname = null;
    target.mTvId = null;
    target.mTvAddress = null;
    target.mIvGrade = null;
    target.mIvGender = null;
    target.headerView = null;
    target.mTvAge = null;
    target.mLlAttention = null;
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
    target.mRefreshLayout = null;
    target.tvReal = null;
    target.mys_kdzq_layout_wykd_tv = null;
    target.mys_rwzq_layout_img = null;
    target.mys_rwzq_layout_more = null;
    target.mys_tgzq_layout_img = null;
    target.mys_tgzq_layout_more = null;
    target.mys_kdzq_layout_img = null;
    target.mys_kdzq_layout_more = null;
  }
}
