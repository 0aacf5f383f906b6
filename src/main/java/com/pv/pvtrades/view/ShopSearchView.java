/*
 * Array view that also receives a list of ShopSearchBean through list.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.bean.ShopSearchBean;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

public interface ShopSearchView<M> extends ArrayView<M> {
    void list(List<ShopSearchBean> list);
}
