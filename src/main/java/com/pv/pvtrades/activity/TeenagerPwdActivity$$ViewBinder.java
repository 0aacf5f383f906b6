/*
 * Connects TeenagerPwdActivity to its layout. bind looks up the two password fields by id and
 * stores them on the target, then wires the ll_next view to onViewClicked. unbind clears the
 * stored fields.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class TeenagerPwdActivity$$ViewBinder<T extends TeenagerPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no view with this id, findRequiredView throws, and the quoted description
    // names the field. A renamed id or field must therefore be changed on both sides.
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd_new, "field 'mEtPwdNew'");
    target.mEtPwdNew = finder.castView(view, R.id.et_pwd_new, "field 'mEtPwdNew'");
    view = finder.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtPwd = null;
    target.mEtPwdNew = null;
  }
}
