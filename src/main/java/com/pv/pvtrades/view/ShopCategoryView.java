/*
 * Entity view whose entity is a List of T, with notify receiving a list of second-level category
 * beans.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.bean.ProductCategoryBeen;
import com.pv.pvtrades.view.base.EntityView;

import java.util.List;

public interface ShopCategoryView<T> extends EntityView<List<T>> {
    void notify(List<ProductCategoryBeen.SecondBean> fourBeanList);
}
