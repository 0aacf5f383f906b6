/*
 * Connects a ForgetSecondActivity to its layout. bind looks up each required view by id in the
 * given source and casts it into the matching activity field. It also wires the back, get-code and
 * confirm views to the activity's single onViewClicked handler. unbind later clears those same
 * fields, so any field added to bind also needs a null assignment there.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class ForgetSecondActivity$$ViewBinder<T extends ForgetSecondActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes binding fail, with the
   * quoted field description in the error, instead of leaving a null field. The target is final so
   * the click listeners can call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a burst of repeated taps, so one press reaches onViewClicked
    // once. The clicked view is passed through so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHead = finder.castView(finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'"), R.id.tv_head, "field 'tvHead'");
    target.ivCol = finder.castView(finder.findRequiredView(source, R.id.iv_col, "field 'ivCol'"), R.id.iv_col, "field 'ivCol'");
    target.tvEdit = finder.castView(finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'"), R.id.tv_edit, "field 'tvEdit'");
    target.rlToolbar = finder.castView(finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'"), R.id.rl_toolbar, "field 'rlToolbar'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etCodeCode = finder.castView(finder.findRequiredView(source, R.id.et_code_code, "field 'etCodeCode'"), R.id.et_code_code, "field 'etCodeCode'");
    // The shared view variable is reassigned before each setOnClickListener; without that, this
    // listener would be attached to the previously found view.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPass = finder.castView(finder.findRequiredView(source, R.id.et_pass, "field 'etPass'"), R.id.et_pass, "field 'etPass'");
    target.etPassConfirm = finder.castView(finder.findRequiredView(source, R.id.et_pass_confirm, "field 'etPassConfirm'"), R.id.et_pass_confirm, "field 'etPassConfirm'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.spCodeAreaCode = finder.castView(finder.findRequiredView(source, R.id.sp_code_area_code, "field 'spCodeAreaCode'"), R.id.sp_code_area_code, "field 'spCodeAreaCode'");
    target.tvAppversion = finder.castView(finder.findRequiredView(source, R.id.tv_appversion, "field 'tvAppversion'"), R.id.tv_appversion, "field 'tvAppversion'");
  }

  /**
   * Only the view fields are nulled. The click listeners stay attached to the views, and activity
   * state such as area_code is untouched.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvHead = null;
    target.ivCol = null;
    target.tvEdit = null;
    target.rlToolbar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.etPhone = null;
    target.etCodeCode = null;
    target.btnGetCode = null;
    target.etPass = null;
    target.etPassConfirm = null;
    target.tvSure = null;
    target.spCodeAreaCode = null;
    target.tvAppversion = null;
  }
}
