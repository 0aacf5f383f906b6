/*
 * Loads the current user's like records page by page for a list view. Only page and memberId are
 * sent, inside the encrypted "parameter" value. The reply is dispatched by request_type to
 * refresh, loadMore or addDatas.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.ZanListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.HashMap;

public class ZanListPresenter extends ListPresenter<ArrayView<ZanListBean.ZanList>>{
    @Override
    public void getList(View v, int usePage, int pageSize, final int request_type) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("page",usePage);
        p.put("memberId", BaseApp.getModel().getIds());
        String parameter = GeneralUtil.encryptParams(p);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.zanList(new SubscriberRes<ZanListBean>(v) {
            @Override
            public void onSuccess(ZanListBean zanListBean) {
                // Values other than 0, 1 and 2 are ignored. pageSize is never sent, so the server
                // decides the page length.
                switch (request_type) {
                    case 1:
                        // Refresh receives zanListBean.count, like the other two cases.
                        view.refresh(zanListBean.list,zanListBean.count);
                        break;
                    case 2:
                        view.loadMore(zanListBean.list, zanListBean.count);
                        break;
                    case 0:
                        view.addDatas(zanListBean.list, zanListBean.count);
                        break;
                }
            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }
}
