/*
 * Binds Cast2Activity's two text fields by id and sends OK-button clicks through a debouncing
 * listener to onViewClicked. unbind nulls both fields; the button keeps no field, so its listener
 * stays attached.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class Cast2Activity$$ViewBinder<T extends Cast2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with this description as the message.
    view = finder.findRequiredView(source, R.id.et_des, "field 'mEtDes'");
    target.mEtDes = finder.castView(view, R.id.et_des, "field 'mEtDes'");
    view = finder.findRequiredView(source, R.id.et_choose, "field 'mEtChoose'");
    target.mEtChoose = finder.castView(view, R.id.et_choose, "field 'mEtChoose'");
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtDes = null;
    target.mEtChoose = null;
  }
}
