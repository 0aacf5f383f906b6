/*
 * Callbacks for room data as RoomInfoBean, including recommended products, plus an IsKaiBean, a
 * MyBean and a StyleListBean list. Three more calls, model, more and refresh, each take a value of
 * type T.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;
import com.pv.pvtrades.bean.IsKaiBean;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.RoomInfoBean;
import com.pv.pvtrades.bean.StyleListBean;

import java.util.List;

public interface RoomInfoView<T> extends BaseView {
    void success(RoomInfoBean bean);
    void model(T model);
    void isKai(IsKaiBean bean);

    void more(T t);
    void refresh(T t);
    void myInfo(MyBean bean);
    void styleList(List<StyleListBean> list);
    void successRecommendProduct(RoomInfoBean bean);
}
