/*
 * Connects PwdPayFragment to its layout. bind looks up both password fields and the confirm button
 * by id and stores the fields on the fragment. It then sets a click listener on the button that
 * calls onViewClicked, and unbind clears the stored fields again.
 */
package com.pv.pvtrades.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class PwdPayFragment$$ViewBinder<T extends PwdPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description if the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'mEtNewPwd'");
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so a
    // quick double tap starts only one password change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the button.
    target.mEtPwd = null;
    target.mEtNewPwd = null;
  }
}
