/*
 * Binds mTabs to the view with id tabs and mRechargeVg to the view with id vg, and fails if either
 * is missing or has the wrong type. unbind clears both fields so the activity no longer holds the
 * views.
 */
package com.pv.pvtrades.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;

public class UserOMActivity$$ViewBinder<T extends com.pv.pvtrades.activity.UserOMActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    // Cast to the third-party SlidingTabLayout, so R.id.tabs must be that widget in the layout.
    target.mTabs = (SlidingTabLayout) finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.vg, "field 'mRechargeVg'");
    target.mRechargeVg = (ViewPager) finder.castView(view, R.id.vg, "field 'mRechargeVg'");
  }

  @Override public void unbind(T target) {
    target.mTabs = null;
    target.mRechargeVg = null;
  }
}
