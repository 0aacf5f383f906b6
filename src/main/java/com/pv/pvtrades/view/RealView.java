/*
 * Entity view that also receives a RealBean through real and a RealNameBean through realName.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.bean.RealBean;
import com.pv.pvtrades.bean.RealNameBean;
import com.pv.pvtrades.view.base.EntityView;

public interface RealView<T> extends EntityView<T> {
    void real(RealBean real);
    void realName(RealNameBean real);
}
