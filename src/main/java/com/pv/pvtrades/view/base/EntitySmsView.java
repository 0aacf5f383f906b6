package com.pv.pvtrades.view.base;

import com.pv.pvtrades.base.BaseView;

/**
 * @Description: 带短信验证码的实体V层
 * A screen that shows one result object and also hears when its code request went out
 * (verification starts the countdown).
 */
public interface EntitySmsView<T> extends BaseView {

    void model(T data);

    void verification();
}
