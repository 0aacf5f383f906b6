/*
 * Connects a PwdFragment to its layout by resource id. bind finds et_pwd and et_new_pwd, casts
 * them into the fragment's two EditText fields, and gives bt_ok a click listener that calls
 * onViewClicked. findRequiredView fails if an id is absent. DebouncingOnClickListener collapses
 * rapid repeated taps into one call. unbind clears the two fields but leaves the listener on the
 * button.
 */
package com.pv.pvtrades.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class PwdFragment$$ViewBinder<T extends com.pv.pvtrades.fragment.PwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'mEtNewPwd'");
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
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
    target.mEtNewPwd = null;
  }
}
