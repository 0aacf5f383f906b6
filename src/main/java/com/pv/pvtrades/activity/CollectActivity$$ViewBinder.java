/*
 * Looks up the tab strip and the ViewPager of CollectActivity by id and casts them into mTabs and
 * mRechargeVg, failing with the quoted field name if either id is missing. unbind clears both
 * fields.
 */
package com.pv.pvtrades.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;

public class CollectActivity$$ViewBinder<T extends CollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.<SlidingTabLayout>castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.vg, "field 'mRechargeVg'");
    target.mRechargeVg = finder.<ViewPager>castView(view, R.id.vg, "field 'mRechargeVg'");
  }

  @Override public void unbind(T target) {
    target.mTabs = null;
    target.mRechargeVg = null;
  }
}
