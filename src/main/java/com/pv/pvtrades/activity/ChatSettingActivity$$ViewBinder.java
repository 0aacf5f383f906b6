/*
 * Connects the chat settings screen's views to the activity's fields by id through ButterKnife's
 * Finder, and gives the report and blacklist rows debounced click handlers that call toJuBao and
 * laHei. bind must run before the activity touches these fields, and unbind clears all seven
 * references again.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class ChatSettingActivity$$ViewBinder<T extends ChatSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so every id listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic'");
    target.mIvHeadPic = finder.castView(view, R.id.iv_headPic, "field 'mIvHeadPic'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = finder.castView(view, R.id.tv_id, "field 'mTvId'");
    view = finder.findRequiredView(source, R.id.sw_bother, "field 'mSwBother'");
    target.mSwBother = finder.castView(view, R.id.sw_bother, "field 'mSwBother'");
    view = finder.findRequiredView(source, R.id.sw_top, "field 'mSwTop'");
    target.mSwTop = finder.castView(view, R.id.sw_top, "field 'mSwTop'");
    view = finder.findRequiredView(source, R.id.miv_report, "field 'mMivReport' and method 'toJuBao'");
    target.mMivReport = finder.castView(view, R.id.miv_report, "field 'mMivReport'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks opens the report
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toJuBao();
      }
    });
    view = finder.findRequiredView(source, R.id.miv_black, "field 'mMivBlack' and method 'laHei'");
    target.mMivBlack = finder.castView(view, R.id.miv_black, "field 'mMivBlack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.laHei();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.mIvHeadPic = null;
    target.mTvNickname = null;
    target.mTvId = null;
    target.mSwBother = null;
    target.mSwTop = null;
    target.mMivReport = null;
    target.mMivBlack = null;
  }
}
