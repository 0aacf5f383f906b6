/*
 * Backs an order list filtered by one status value: getList pages through the store's orders, and
 * cancel, agree and refuse post actions on a single order. Each request is a map packed by
 * GeneralUtil.encryptParams into one "parameter" field and sent through HttpUtils. List results
 * are routed to the ArrayView by request_type. A successful cancel reloads the first page through
 * getList, whereas agree and refuse finish the activity instead.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.OMBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ResUtils;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.HashMap;
import java.util.List;

public class OrderManagerPresenter extends ListPresenter<ArrayView<OMBean.OMList>> {
    /**
     * Fixed by the constructor for the presenter's life and sent with every list request as
     * order_status, so one instance always lists a single status.
     */
    private int order_status;// 选项标识

    public OrderManagerPresenter(int order_status) {
        this.order_status = order_status;
    }

    /**
     * No dialog is shown for list loads, so completeDialog is left empty. storeId is read from
     * getKefu() on the app model at each call rather than cached.
     */
    @Override
    public void getList(View view, final int page, final int pageSize, final int request_type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("storeId", BaseApp.getModel().getKefu());
        paramsMap.put("order_status", order_status);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        SubscriberRes<OMBean> subscriber = new SubscriberRes<OMBean>(view) {
            @Override
            public void onSuccess(OMBean basBackLjList) {
                // request_type picks how the page is applied: 0 is the first load via addDatas, 1
                // is refresh and 2 is loadMore. Any other value drops the result. Refresh passes
                // the number of rows actually returned rather than the server's count, e.g. 10
                // rows with a count of 37 gives refresh(list, 10).
                switch (request_type) {
                    case 0:
                        OrderManagerPresenter.this.view.addDatas(basBackLjList.list, basBackLjList.count);
                        break;
                    case 1:
                        OrderManagerPresenter.this.view.refresh(basBackLjList.list, basBackLjList.list.size());
                        break;
                    case 2:
                        OrderManagerPresenter.this.view.loadMore(basBackLjList.list, basBackLjList.count);
                        break;
                }
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.storeList(subscriber, map);
    }

    /**
     * Takes type before orderId, the reverse of agree and refuse.
     */
    public void cancel(View view, int type, String orderId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("type", type);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        this.view.showDyDialog();
        SubscriberRes<List<String>> subscriber = new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> listBeen) {
                OrderManagerPresenter.this.view.hideDyDialog();
                // Reloads page 1 with a page size of 10 as a refresh (request_type 1), so the
                // whole list is replaced rather than appended to. The dialog is hidden first
                // because getList shows none of its own.
                OrderManagerPresenter.this.getList(rootView, 1, 10, REFRESH_TYPE);
                OrderManagerPresenter.this.view.toast(ResUtils.getString(R.string.shopping_ddyquxiao));
            }

            @Override
            public void completeDialog() {
                OrderManagerPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                OrderManagerPresenter.this.view.hideDyDialog();
                super.onError(e);
            }
        };
        HttpUtils.cancel(subscriber, map);
    }

    /**
     * Unlike cancel, success here ends the activity rather than reloading the list. agree and
     * refuse share HttpUtils.deliver and differ only in the caller's type and the message shown.
     */
    public void agree(View view, String orderId, int type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("type", type);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        this.view.showDyDialog();
        SubscriberRes<List<String>> subscriber = new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> listBeen) {
                OrderManagerPresenter.this.view.hideDyDialog();
                OrderManagerPresenter.this.view.toast(ResUtils.getString(R.string.shopping_ytongyi));
                OrderManagerPresenter.this.view.finishActivity();
            }

            @Override
            public void completeDialog() {
                OrderManagerPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                OrderManagerPresenter.this.view.hideDyDialog();
                super.onError(e);
            }
        };
        HttpUtils.deliver(subscriber, map);
    }

    public void refuse(View view, String orderId, int type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("type", type);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        this.view.showDyDialog();
        SubscriberRes<List<String>> subscriber = new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> listBeen) {
                OrderManagerPresenter.this.view.hideDyDialog();
                OrderManagerPresenter.this.view.toast(ResUtils.getString(R.string.shopping_yjujue));
                OrderManagerPresenter.this.view.finishActivity();
            }

            @Override
            public void completeDialog() {
                OrderManagerPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                OrderManagerPresenter.this.view.hideDyDialog();
                super.onError(e);
            }
        };
        HttpUtils.deliver(subscriber, map);
    }
}
