/*
 * Butter Knife view binder for ChangeSignActivity. It stores the save label and the text field,
 * and sends clicks on the save label to the activity's no-argument onViewClicked. unbind nulls
 * both fields.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class ChangeSignActivity$$ViewBinder<T extends ChangeSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, because the activity's handler takes no arguments and serves only
        // this label.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname'");
    target.mEtNickname = finder.castView(view, R.id.et_nickname, "field 'mEtNickname'");
  }

  @Override
  public void unbind(T target) {
    target.mTvEdit = null;
    target.mEtNickname = null;
  }
}
