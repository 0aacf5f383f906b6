/*
 * Callbacks for a model of type T, a TokenBean on success, and a no-argument verification step.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;
import com.pv.pvtrades.bean.TokenBean;

public interface LoginView<T> extends BaseView {
    void model(T data);
    void success(TokenBean bean);
    void verification();
}
