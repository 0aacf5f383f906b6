/*
 * View callbacks for a generic model and an AboutBean success result.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;
import com.pv.pvtrades.bean.AboutBean;

public interface AboutView<T> extends BaseView{
    void model(T model);

    void success(AboutBean bean);

}
