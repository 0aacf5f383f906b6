/*
 * Binds four view fields of a ChongZhi2Fragment by resource id and routes clicks on the button to
 * its myClick method. Each findRequiredView call carries a description string that ButterKnife
 * uses in its error when the id is missing from the layout, and unbind nulls the same four fields.
 */
package com.pv.pvtrades.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class ChongZhi2Fragment$$ViewBinder<T extends ChongZhi2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chongzhi2_et, "field 'chongzhi2_et'");
    target.chongzhi2_et = finder.castView(view, R.id.chongzhi2_et, "field 'chongzhi2_et'");
    view = finder.findRequiredView(source, R.id.chongzhi2_img, "field 'chongzhi2_img'");
    target.chongzhi2_img = finder.castView(view, R.id.chongzhi2_img, "field 'chongzhi2_img'");
    view = finder.findRequiredView(source, R.id.chongzhi2_address, "field 'chongzhi2_address'");
    target.chongzhi2_address = finder.castView(view, R.id.chongzhi2_address, "field 'chongzhi2_address'");
    // The same local view that is cast into chongzhi2_bt also gets the listener, so the field and
    // the click handler always refer to one widget.
    view = finder.findRequiredView(source, R.id.chongzhi2_bt, "field 'chongzhi2_bt' and method 'myClick'");
    target.chongzhi2_bt = finder.castView(view, R.id.chongzhi2_bt, "field 'chongzhi2_bt'");
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so a
    // fast double tap calls myClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the fragment keeps no views after unbinding; fragment code that
   * runs later sees null here.
   */
  @Override public void unbind(T target) {
    target.chongzhi2_et = null;
    target.chongzhi2_img = null;
    target.chongzhi2_address = null;
    target.chongzhi2_bt = null;
  }
}
