/*
 * Connects ProductManagerActivity to its layout. The tab strip, the pager and the keyword box are
 * looked up and cast into fields. The search text and the edit text both send their clicks to
 * onViewClicked. unbind clears the three fields but leaves the listeners on the views.
 */
package com.pv.pvtrades.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;

public class ProductManagerActivity$$ViewBinder<T extends com.pv.pvtrades.activity.ProductManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.vg, "field 'mRechargeVg'");
    target.mRechargeVg = finder.castView(view, R.id.vg, "field 'mRechargeVg'");
    view = finder.findRequiredView(source, R.id.et_key, "field 'et_key'");
    target.et_key = finder.castView(view, R.id.et_key, "field 'et_key'");
    // This view is bound only for its click and is not kept in a field.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // The debounced listener drops a rapid second tap, so a burst of taps starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
    target.mRechargeVg = null;
    target.et_key = null;
  }
}
