/*
 * One callback that receives a model of type T.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;

public interface MyPowerView<T> extends BaseView{
    void model(T bean);
}
