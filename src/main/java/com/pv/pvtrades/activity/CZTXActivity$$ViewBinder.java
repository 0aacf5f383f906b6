/*
 * Binds CZTXActivity's tab strip and pager fields by id and routes debounced taps on the back view
 * to myClick; unbind clears the two fields. A missing required view makes the lookup fail instead
 * of leaving a field null.
 */
package com.pv.pvtrades.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;

public class CZTXActivity$$ViewBinder<T extends CZTXActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.cztx_tabs = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.cztx_tabs, "field 'cztx_tabs'"), R.id.cztx_tabs, "field 'cztx_tabs'");
    target.cztx_viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.cztx_viewpager, "field 'cztx_viewpager'"), R.id.cztx_viewpager, "field 'cztx_viewpager'");
    // The back view has no field; it is found only so the listener can be attached.
    view = finder.findRequiredView(source, R.id.cztx_back, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.myClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.cztx_tabs = null;
    target.cztx_viewpager = null;
  }
}
