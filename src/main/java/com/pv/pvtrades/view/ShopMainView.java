/*
 * Entity view of T that adds no methods of its own.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.view.base.EntityView;

public interface ShopMainView<T> extends EntityView<T> {

}
