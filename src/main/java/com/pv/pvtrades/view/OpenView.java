/*
 * Same shape as AboutView: a generic model callback and an AboutBean success callback.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;
import com.pv.pvtrades.bean.AboutBean;

public interface OpenView<T> extends BaseView{
    void model(T model);

    void success(AboutBean bean);

}
