/*
 * Holds the view a presenter reports to, set through attachView, plus the request-type codes that
 * getList callers pass.
 */
package com.pv.pvtrades.base;

/**
 * @Description: P层 基类
 */
public abstract class BasePresenter<V> {

    protected V view;

    public static final int DEFAULT_TYPE = 0;
    public static final int REFRESH_TYPE = 1;
    public static final int LOADING_MORE_TYPE = 2;

    /**
     * attach V层，通过方法参数传进来
     */
    public void attachView(V view) {
        this.view = view;
    }

}
