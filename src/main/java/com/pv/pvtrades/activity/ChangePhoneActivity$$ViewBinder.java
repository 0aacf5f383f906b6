/*
 * Butter Knife view binder for ChangePhoneActivity. It finds the current-number view, the code
 * field and the get-code label by id and assigns them to the activity's fields. Clicks on the
 * get-code label and on the confirm button both go to onViewClicked, which tells them apart by
 * view id. unbind nulls only the three fields.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_tel, "field 'mEtTel'");
    // castView returns the view as the field's declared type, here a TextView, because this screen
    // only displays the number.
    target.mEtTel = finder.castView(view, R.id.et_tel, "field 'mEtTel'");
    view = finder.findRequiredView(source, R.id.et_ver_code, "field 'mEtVerCode'");
    target.mEtVerCode = finder.castView(view, R.id.et_ver_code, "field 'mEtVerCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button gets a click listener but is stored in no field.
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtTel = null;
    target.mEtVerCode = null;
    target.mTvGetCode = null;
  }
}
