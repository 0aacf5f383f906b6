package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

/**
 * Field-only binder; tv_back clicks are wired by hand in MyPowerAvtivity.initAllMembersView.
 */
public class MyPowerAvtivity$$ViewBinder<T extends MyPowerAvtivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent; the quoted text names the field in that
    // error.
    target.stbTabs = finder.castView((View) finder.findRequiredView(source, R.id.stb_tabs, "field 'stbTabs'"), R.id.stb_tabs, "field 'stbTabs'");
    target.vpPower = finder.castView((View) finder.findRequiredView(source, R.id.vp_power, "field 'vpPower'"), R.id.vp_power, "field 'vpPower'");
    target.tvBack = finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    target.tvLevel = finder.castView((View) finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'"), R.id.tv_level, "field 'tvLevel'");
  }

  @Override public void unbind(T target) {
    target.stbTabs = null;
    target.vpPower = null;
    target.tvBack = null;
    target.tvLevel = null;
  }
}
