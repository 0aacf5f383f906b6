/*
 * Binds four view fields of a ChongZhiFragment by resource id and sends clicks on the button to
 * its myClick method. Each lookup fails with its description string if the id is absent from the
 * layout, and unbind nulls all four fields.
 */
package com.pv.pvtrades.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class ChongZhiFragment$$ViewBinder<T extends ChongZhiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chongzhi_et, "field 'chongzhi_et'");
    target.chongzhi_et = finder.castView(view, R.id.chongzhi_et, "field 'chongzhi_et'");
    view = finder.findRequiredView(source, R.id.chongzhi_tv, "field 'chongzhi_tv'");
    target.chongzhi_tv = finder.castView(view, R.id.chongzhi_tv, "field 'chongzhi_tv'");
    // The listener goes on the view just cast into chongzhi_bt; the local view is reused for the
    // tips lookup only after this.
    view = finder.findRequiredView(source, R.id.chongzhi_bt, "field 'chongzhi_bt' and method 'myClick'");
    target.chongzhi_bt = finder.castView(view, R.id.chongzhi_bt, "field 'chongzhi_bt'");
    // DebouncingOnClickListener ignores clicks that come right after one already handled, so one
    // tap submits one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // The tips view is bound after the click wiring; the order has no effect because each lookup
    // is independent.
    view = finder.findRequiredView(source, R.id.chongzhi_tips, "field 'chongzhi_tips'");
    target.chongzhi_tips = finder.castView(view, R.id.chongzhi_tips, "field 'chongzhi_tips'");
  }

  /**
   * Clears every bound field so the fragment does not keep views after unbinding.
   */
  @Override public void unbind(T target) {
    target.chongzhi_et = null;
    target.chongzhi_tv = null;
    target.chongzhi_bt = null;
    target.chongzhi_tips = null;
  }
}
