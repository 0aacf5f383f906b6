/*
 * Pages through the signed-in member's growth records into an ArrayView, using the same packed
 * parameter request as the other list presenters. Each reply goes to refresh, addDatas or loadMore
 * depending on request_type.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.GrowListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.HashMap;

public class GrowListPresenter extends ListPresenter<ArrayView<GrowListBean.GrowList>> {


    @Override
    public void getList(View v, int page, int pageSize, final int request_type) {
        HashMap<String,Object> map = new HashMap<>();
        // pageSize is not sent; only page and memberId reach the server.
        map.put("page",page);
        map.put("memberId", BaseApp.getModel().getIds());
        String p = GeneralUtil.encryptParams(map);
        HashMap<String,Object> params = new HashMap<>();
        params.put("parameter", p);
        HttpUtils.growList(new SubscriberRes<GrowListBean>(v) {
            @Override
            public void onSuccess(GrowListBean response) {
                // 1 replaces the list and reports this page's size as the total, so 12 returned
                // items gives 12. 0 and 2 use response.count instead, and other values leave the
                // view untouched.
                switch (request_type) {
                    case 1:
                        view.refresh(response.list,response.list.size());
                        break;
                    case 0:
                        view.addDatas(response.list,response.count);
                        break;
                    case 2:
                        view.loadMore(response.list,response.count);
                        break;
                }
            }
            // Empty override, so completion changes no dialog from this presenter.
            @Override
            public void completeDialog() {
            }
        }, params);
    }
}
