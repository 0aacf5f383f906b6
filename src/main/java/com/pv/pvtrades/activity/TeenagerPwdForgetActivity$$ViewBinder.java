/*
 * Connects TeenagerPwdForgetActivity to its layout. Five views are stored as fields, and three
 * clickable views, tv_get, ll_next and iv_back, all call the same onViewClicked(View), which picks
 * an action by the view's id. unbind clears the fields but does not touch the click listeners.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class TeenagerPwdForgetActivity$$ViewBinder<T extends TeenagerPwdForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
    target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    // tv_get is both a field and a click source. The field is kept because the activity passes
    // mTvGet to showCheckCodeEnable when a code is requested.
    view = finder.findRequiredView(source, R.id.tv_get, "field 'mTvGet' and method 'onViewClicked'");
    target.mTvGet = finder.castView(view, R.id.tv_get, "field 'mTvGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // ll_next and iv_back are listened to but not stored. Each lookup still throws if its id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTel = null;
    target.mEtCode = null;
    target.mTvGet = null;
    target.mEtPwd = null;
    target.mTvTitle = null;
  }
}
