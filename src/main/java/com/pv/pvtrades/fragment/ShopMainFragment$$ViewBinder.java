/*
 * Looks up six required views in the source by resource id, casts each to its field's type and
 * assigns it to the fragment, then clears them all again on unbind. ButterKnife's finder throws
 * with the field name in its message when a required id is missing, so a layout that loses one of
 * these ids fails at bind time rather than later.
 */
package com.pv.pvtrades.fragment;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class ShopMainFragment$$ViewBinder<T extends ShopMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvSearch = finder.castView(finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
    target.tvCategory = finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'");
    target.bgaBanner = finder.castView(finder.findRequiredView(source, R.id.bga_banner, "field 'bgaBanner'"), R.id.bga_banner, "field 'bgaBanner'");
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.vgAttention = finder.castView(finder.findRequiredView(source, R.id.vg_attention, "field 'vgAttention'"), R.id.vg_attention, "field 'vgAttention'");
  }

  /**
   * Nulling the fields drops the fragment's references to the views, so code that runs after
   * unbind sees null rather than a stale view.
   */
  @Override
  public void unbind(T target) {
    target.tvSearch = null;
    target.tvCategory = null;
    target.bgaBanner = null;
    target.rvList = null;
    target.tabs = null;
    target.vgAttention = null;
  }
}
