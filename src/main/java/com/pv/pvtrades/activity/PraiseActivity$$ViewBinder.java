/*
 * Binds PraiseActivity's sliding tab strip and view pager fields to their layout views by id,
 * failing with the quoted description if either is missing. unbind clears both fields again.
 */
package com.pv.pvtrades.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;

public class PraiseActivity$$ViewBinder<T extends com.pv.pvtrades.activity.PraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.vg, "field 'mRechargeVg'");
    target.mRechargeVg = finder.castView(view, R.id.vg, "field 'mRechargeVg'");
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
    target.mRechargeVg = null;
  }
}
