/*
 * Loads the current user's withdrawal records page by page and hands each page to the list view.
 * It sends only page and memberId, encrypted into the single "parameter" value, and routes the
 * reply by request_type: 1 refresh, 2 load more, 0 add data.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.WithdrawListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.HashMap;

public class WithdrawListPresenter extends ListPresenter<ArrayView<WithdrawListBean.WithdrawList>>{
    @Override
    public void getList(View v, int usePage, int pageSize, final int request_type) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("page",usePage);
        p.put("memberId", BaseApp.getModel().getIds());
        String parameter = GeneralUtil.encryptParams(p);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.withdrawList(new SubscriberRes<WithdrawListBean>(v) {
            @Override
            public void onSuccess(WithdrawListBean withdrawListBean) {
                switch (request_type) {
                    case 1:
                        // Refresh, like loadMore and addDatas, is given the server's count.
                        // For example, 20 returned out of 35
                        // gives 35 here.
                        view.refresh(withdrawListBean.list,withdrawListBean.count);
                        break;
                    case 2:
                        view.loadMore(withdrawListBean.list, withdrawListBean.count);
                        break;
                    case 0:
                        view.addDatas(withdrawListBean.list, withdrawListBean.count);
                        break;
                }
            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }
}
