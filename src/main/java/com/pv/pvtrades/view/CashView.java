/*
 * Receives pages of cash list entries with their page size through separate add, refresh and
 * load-more calls, plus a generic model callback.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;
import com.pv.pvtrades.bean.CashListBean;

import java.util.List;

public interface CashView<M> extends BaseView {


    void addDatas(List<CashListBean.CashList> dataList, int pageSize);

    void refresh(List<CashListBean.CashList> dataList, int pageSize);

    void loadMore(List<CashListBean.CashList> dataList, int pageSize);

    void model(M m);
}
