/*
 * Entity view that also receives a list of ExpressBean and a StoreImgBean on success.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.bean.ExpressBean;
import com.pv.pvtrades.bean.StoreImgBean;
import com.pv.pvtrades.view.base.EntityView;

import java.util.List;

public interface StoreInfoView<T>  extends EntityView<T> {

    void expressList(List<ExpressBean> expressBeans);

    void success(StoreImgBean bean);
}
