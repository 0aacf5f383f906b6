/*
 * Pages through the current member's orders filtered by one order status, and confirms receipt of
 * an order. The status is fixed at construction and sent with every page request. After a
 * successful confirm the presenter shows a toast and reloads the first page itself, so the list
 * picks up the confirmed order.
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
import java.util.Map;

public class UserOMPresenter extends ListPresenter<ArrayView<OMBean.OMList>> {
    /**
     * Status filter sent as order_status on each getList call; it cannot change after
     * construction.
     */
    private int order_status;

    public UserOMPresenter(int order_status) {
        this.order_status = order_status;
    }

    @Override
    public void getList(View contextView, int page, int pageSize, int type) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("page", page);
        objectHashMap.put("memberId", BaseApp.getModel().getIds());
        objectHashMap.put("order_status", order_status);
        String enParameter = GeneralUtil.encryptParams(objectHashMap);
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", enParameter);
        HttpUtils.orderList(new SubscriberRes<OMBean>(contextView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(OMBean omBeans) {
                // type 0 and 2 pass the server count as the total, while 1 passes the page size,
                // e.g. 10 orders out of 42 passes 10; other values are ignored.
                switch (type) {
                    case 0:
                        UserOMPresenter.this.view.addDatas(omBeans.list, omBeans.count);
                        break;
                    case 1:
                        UserOMPresenter.this.view.refresh(omBeans.list, omBeans.list.size());//刷新数据
                        break;
                    case 2:
                        UserOMPresenter.this.view.loadMore(omBeans.list, omBeans.count);
                        break;
                }

            }
        }, params);
    }

    /**
     * 确认收货
     *
     * @param view
     */
    public void confirm(View view, String order_sn, int type) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // The order_sn argument is sent under the orderId key.
        objectHashMap.put("orderId", order_sn);
        objectHashMap.put("type", type);
        String enParameter = GeneralUtil.encryptParams(objectHashMap);
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", enParameter);
        // Hidden again in completeDialog, onError and onSuccess.
        this.view.showDyDialog();
        HttpUtils.confirm(new SubscriberRes<List<String>>(view) {
            @Override
            public void completeDialog() {
                UserOMPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                UserOMPresenter.this.view.hideDyDialog();
                super.onError(e);
            }

            @Override
            public void onSuccess(List<String> strings) {
                UserOMPresenter.this.view.hideDyDialog();
                UserOMPresenter.this.view.toast(ResUtils.getString(R.string.shopping_yqrshouhuo));
                // Reloads page 1 with page size 10; rootView and REFRESH_TYPE are inherited from
                // ListPresenter, not the view argument passed to confirm.
                getList(rootView, 1, 10, REFRESH_TYPE);//成功后调用刷新
            }
        }, params);
    }
}
