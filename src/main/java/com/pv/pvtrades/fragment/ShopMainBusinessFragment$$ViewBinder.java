/*
 * Connects ShopMainBusinessFragment to its layout: bind finds the list by id and stores it on the
 * fragment, and unbind clears it.
 */
package com.pv.pvtrades.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class ShopMainBusinessFragment$$ViewBinder<T extends ShopMainBusinessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no rv_shop_list, so the fragment never gets a null
    // list.
    view = finder.findRequiredView(source, R.id.rv_shop_list, "field 'rvShopList'");
    target.rvShopList = finder.castView(view, R.id.rv_shop_list, "field 'rvShopList'");
  }

  @Override
  public void unbind(T target) {
    // After this the field is null until bind runs again.
    target.rvShopList = null;
  }
}
