/*
 * Connects MyNextActivity to its layout. It finds the tab strip, pager and rule text by id in
 * source, stores them in the target's fields, and routes clicks on the rule text and the back icon
 * to target.onViewClicked. findRequiredView fails when an id is missing, so the layout must
 * contain all four ids. unbind clears only the three fields and leaves the listeners on the views.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class MyNextActivity$$ViewBinder<T extends MyNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.mRechargeVg = finder.castView((View) finder.findRequiredView(source, R.id.vg, "field 'mRechargeVg'"), R.id.vg, "field 'mRechargeVg'");
    View view;
    view = finder.findRequiredView(source, R.id.rule_description, "field 'rule_description' and method 'onViewClicked'");
    target.rule_description = finder.castView(view, R.id.rule_description, "field 'rule_description'");
    // DebouncingOnClickListener drops a tap that arrives right after another, so a double tap
    // opens the rules page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon gets a listener only and is not kept in a field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTabs = null;
    target.mRechargeVg = null;
    target.rule_description = null;
  }
}
