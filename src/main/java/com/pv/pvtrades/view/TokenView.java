/*
 * Callbacks for a MyBean on success and a model of type T.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;
import com.pv.pvtrades.bean.MyBean;

public interface TokenView<T> extends BaseView {
    void success(MyBean bean);
    void model(T data);
}
