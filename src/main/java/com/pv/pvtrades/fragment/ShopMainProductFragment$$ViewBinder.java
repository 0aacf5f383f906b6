/*
 * Binds the single required list view rv_shop_list into rvShopList and clears it on unbind; a
 * layout without that id fails at bind.
 */
package com.pv.pvtrades.fragment;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class ShopMainProductFragment$$ViewBinder<T extends ShopMainProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvShopList = finder.castView(finder.findRequiredView(source, R.id.rv_shop_list, "field 'rvShopList'"), R.id.rv_shop_list, "field 'rvShopList'");
  }

  @Override
  public void unbind(T target) {
    target.rvShopList = null;
  }
}
