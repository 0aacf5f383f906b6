package com.pv.pvtrades.base;

import android.view.View;

import com.pv.pvtrades.view.base.EntityView;

/**
 * @Description: 带有列表的内部类数据的P层 基类
 */
public abstract class ListEntityPresenter<V extends EntityView> extends BasePresenter<V> {

    /**
     * 获取数据列表
     *
     * @param page 页数
     * @param type 0-普通请求加载 1-下拉刷新 2-上拉加载
     */
    public abstract void getList(View rootView, int page, int count, int type);
}
