/*
 * Butter Knife view binder for ChangeNewActivity. bind looks up the new-number field, the code
 * field and the get-code label by resource id and stores them in the activity's fields. It sends
 * clicks on the get-code label and on the confirm button to the same onViewClicked handler, which
 * tells them apart by view id. unbind clears only the three stored fields; the click listeners
 * stay on the views.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class ChangeNewActivity$$ViewBinder<T extends ChangeNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_new_tel, "field 'mEtTel'");
    target.mEtTel = finder.castView(view, R.id.et_new_tel, "field 'mEtTel'");
    view = finder.findRequiredView(source, R.id.et_ver_code, "field 'mEtVerCode'");
    target.mEtVerCode = finder.castView(view, R.id.et_ver_code, "field 'mEtVerCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button only gets a listener and is kept in no field, so unbind has nothing to
    // clear for it.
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
