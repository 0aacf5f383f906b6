/*
 * Adds to EntityView, which it extends without a type argument, one callback taking an IsKaiBean.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.bean.IsKaiBean;
import com.pv.pvtrades.view.base.EntityView;

public interface Cast2View<T> extends EntityView {

    void cast2(IsKaiBean iskai);

}
