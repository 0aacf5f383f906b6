/*
 * Binds TiXian2Fragment's amount field, address field and submit button, and routes button clicks
 * to myClick. All three views are required. Unbind clears the field references but leaves the
 * click listener on the view.
 */
package com.pv.pvtrades.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class TiXian2Fragment$$ViewBinder<T extends TiXian2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tixian2_et = finder.castView(finder.findRequiredView(source, R.id.tixian2_et, "field 'tixian2_et'"), R.id.tixian2_et, "field 'tixian2_et'");
    target.tixian2_address = finder.castView(finder.findRequiredView(source, R.id.tixian2_address, "field 'tixian2_address'"), R.id.tixian2_address, "field 'tixian2_address'");
    View view;
    // One lookup serves both the field and the click binding, so the message names both if the id
    // is missing.
    view = finder.findRequiredView(source, R.id.tixian2_bt, "field 'tixian2_bt' and method 'myClick'");
    target.tixian2_bt = finder.castView(view, R.id.tixian2_bt, "field 'tixian2_bt'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.myClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tixian2_et = null;
    target.tixian2_address = null;
    target.tixian2_bt = null;
  }
}
