package com.pv.pvtrades.view.base;

import com.pv.pvtrades.base.BaseView;

import java.util.List;

/**
 * @Description: 列表数据的V层
 * A paged list screen. A ListPresenter answers the first load with addDatas, a pull-to-refresh
 * with refresh and a further page with loadMore; total is the server's item count.
 */
public interface ArrayView<M> extends BaseView {

    void showProgress();

    void hideProgress();

    void addDatas(List<M> data, int total);

    void refresh(List<M> data, int total);

    void loadMore(List<M> data, int total);
}
