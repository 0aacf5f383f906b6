/*
 * Connects MissionActivity's view fields to views in its layout and sends clicks on two of them to
 * the activity's onViewClicked. bind finds each required view by id, casts it into the matching
 * field and, for clickable ones, attaches a click listener. unbind clears the same four fields so
 * the activity stops holding the views.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class MissionActivity$$ViewBinder<T extends MissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method, and ButterKnife reports it when no view
    // with this id exists.
    view = finder.findRequiredView(source, R.id.iv_col, "field 'iv_col' and method 'onViewClicked'");
    target.iv_col = finder.castView(view, R.id.iv_col, "field 'iv_col'");
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rule_description, "field 'rule_description' and method 'onViewClicked'");
    target.rule_description = finder.castView(view, R.id.rule_description, "field 'rule_description'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager only get field bindings and no click listener.
    view = finder.findRequiredView(source, R.id.xTablayout, "field 'xTablayout'");
    target.xTablayout = finder.castView(view, R.id.xTablayout, "field 'xTablayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.iv_col = null;
    target.rule_description = null;
    target.xTablayout = null;
    target.viewPager = null;
  }
}
