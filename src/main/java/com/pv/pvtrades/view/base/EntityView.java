package com.pv.pvtrades.view.base;

import com.pv.pvtrades.base.BaseView;

/**
 * @Description: 单个实体数据的V层
 * A screen that shows one result object.
 */
public interface EntityView<T> extends BaseView {

    void model(T data);
}
