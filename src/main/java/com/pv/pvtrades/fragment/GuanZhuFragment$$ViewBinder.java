/*
 * Looks up the tab strip and the view pager of GuanZhuFragment in its layout and fails with the
 * field name when either id is missing. unbind clears both references, so the fragment no longer
 * holds the views afterwards.
 */
package com.pv.pvtrades.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;

public class GuanZhuFragment$$ViewBinder<T extends com.pv.pvtrades.fragment.GuanZhuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.vg_attention, "field 'mVgAttention'");
    target.mVgAttention = finder.castView(view, R.id.vg_attention, "field 'mVgAttention'");
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
    target.mVgAttention = null;
  }
}
