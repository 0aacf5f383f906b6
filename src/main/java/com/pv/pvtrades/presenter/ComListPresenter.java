/*
 * Loads one page of the signed-in member's ComListBean entries and routes the list and the server
 * count to an ArrayView according to the request type. It implements ListPresenter's getList hook,
 * so paging state lives in the caller, which supplies the page number for each call.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.ComListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class ComListPresenter extends ListPresenter<ArrayView<ComListBean.ComList>> {
    @Override
    public void getList(final View v, int page, int pageSize, final int request_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("memberId", BaseApp.getModel().getIds());
        String parameter = GeneralUtil.encryptParams(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("parameter", parameter);
        HttpUtils.comList(new SubscriberRes<ComListBean>(v) {
            @Override
            public void onSuccess(ComListBean data) {
                // 0 adds with the server total, 1 replaces and reports the server total,
                // and 2 appends. Any other value drops the
                // result.
                switch (request_type) {
                    case 0:
                        view.addDatas(data.list, data.count);
                        break;
                    case 1:
                        view.refresh(data.list, data.count);
                        break;
                    case 2:
                        view.loadMore(data.list, data.count);
                        break;
                }
            }

            // List loads show no dialog, so there is nothing to hide here.
            @Override
            public void completeDialog() {

            }
        }, map1);
    }
}
