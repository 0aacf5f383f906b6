/*
 * Callbacks for a success value of type T, a RoomInfoBean, a MyBean through model, and a
 * StyleListBean list.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.RoomInfoBean;
import com.pv.pvtrades.bean.StyleListBean;

import java.util.List;

public interface StartView<T> extends BaseView {
    void success(T bean);
    void roomInfo(RoomInfoBean bean);
    void model(MyBean bean);
    void styleList(List<StyleListBean> list);
}
