/*
 * Binds OrderManagerActivity's tab strip and view pager by id, casting each view to its field's
 * type, and clears both fields on unbind; no click handlers are attached. The layout must contain
 * both ids, or bind fails.
 */
package com.pv.pvtrades.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;

public class OrderManagerActivity$$ViewBinder<T extends com.pv.pvtrades.activity.OrderManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = (SlidingTabLayout) finder.castView(view, R.id.tabs, "field 'mTabs'");
    // The id vg fills the field mRechargeVg; the two names differ, so match on the id when
    // changing the layout.
    view = finder.findRequiredView(source, R.id.vg, "field 'mRechargeVg'");
    target.mRechargeVg = (ViewPager) finder.castView(view, R.id.vg, "field 'mRechargeVg'");
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
    target.mRechargeVg = null;
  }
}
