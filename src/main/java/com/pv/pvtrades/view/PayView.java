/*
 * Model and PayBean success callbacks; fail is a default no-op, so overriding it is optional.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;
import com.pv.pvtrades.bean.PayBean;

public interface PayView<T> extends BaseView {
    void model(T data);

    void success(PayBean bean);

    default void fail(){}
}
