/*
 * Fetches the member's paged power records for an ArrayView through HttpUtils.powerInfo. getList
 * routes each page by request type, the same way the other list presenters do, while myPower makes
 * the same request and always appends. Both send the member id from BaseApp's model and the page
 * number inside the single "parameter" field made by GeneralUtil.encryptParams.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.MyPowerBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.HashMap;

public class MyPowerPresenter extends ListPresenter<ArrayView<MyPowerBean.ListBean>> {

    @Override
    public void getList(View dy, int page, int pageSize, final int request_type) {
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("memberId", BaseApp.getModel().getIds());
        mapParam.put("page", page);
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);
        HttpUtils.powerInfo(new SubscriberRes<MyPowerBean>(dy) {
            @Override
            public void onSuccess(MyPowerBean bean) {
                // 0: first load, 1: refresh, 2: load more
                switch (request_type) {
                    case 0:
                        view.addDatas(bean.list, bean.count);
                        break;
                    case 1:
                        view.refresh(bean.list, bean.list.size());
                        break;
                    case 2:
                        view.loadMore(bean.list, bean.count);
                        break;
                }
            }

            // completeDialog is empty, and neither method in this class shows or hides a dialog.
            @Override
            public void completeDialog() {

            }
        }, map);
    }

    /**
     * Whatever page is asked for, the result goes to addDatas, the call getList uses only for
     * request type 0.
     */
    public void myPower(View dy, int page) {
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("memberId", BaseApp.getModel().getIds());
        mapParam.put("page", page);
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);
        HttpUtils.powerInfo(new SubscriberRes<MyPowerBean>(dy) {
            @Override
            public void onSuccess(MyPowerBean bean) {
                view.addDatas(bean.list, bean.count);
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }
}
