/*
 * Connects TeenagerPwdChangeActivity to its layout. Four views are looked up and stored as fields.
 * The two clickable views, ll_next and iv_back, both go to the single onViewClicked(View), which
 * tells them apart by id. unbind clears the four fields.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class TeenagerPwdChangeActivity$$ViewBinder<T extends TeenagerPwdChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd_old, "field 'mEtPwdOld'");
    target.mEtPwdOld = finder.castView(view, R.id.et_pwd_old, "field 'mEtPwdOld'");
    view = finder.findRequiredView(source, R.id.et_pwd_new, "field 'mEtPwdNew'");
    target.mEtPwdNew = finder.castView(view, R.id.et_pwd_new, "field 'mEtPwdNew'");
    view = finder.findRequiredView(source, R.id.et_pwd_confirm, "field 'mEtPwdConfirm'");
    target.mEtPwdConfirm = finder.castView(view, R.id.et_pwd_confirm, "field 'mEtPwdConfirm'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // ll_next gets a listener but no field. findRequiredView still throws if the id is absent, so
    // the layout must keep it.
    view = finder.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so that onViewClicked can switch on its id. The debouncing
        // listener drops a repeat click that arrives before the previous one has been handled.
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
    target.mEtPwdOld = null;
    target.mEtPwdNew = null;
    target.mEtPwdConfirm = null;
    target.mTvTitle = null;
  }
}
