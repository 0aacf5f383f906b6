/*
 * Fetches one page of product reviews through the same HttpUtils.praiseList call as
 * PraiseListPresenter. It hands the whole ComBean to an EntityView through model instead of
 * splitting it into list operations. All inputs come from arguments, so the presenter keeps no
 * state between calls.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.ComBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.EntityView;

import java.util.HashMap;

public class PraisePresenter extends BasePresenter<EntityView<ComBean>> {

    public void getList(View view, int page, String productId, int type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("productId", productId);
        paramsMap.put("page", page);
        paramsMap.put("type", type);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        SubscriberRes<ComBean> subscriber = new SubscriberRes<ComBean>(view) {
            @Override
            public void onSuccess(ComBean basPay) {
               PraisePresenter.this.view.model(basPay);
            }

            // Empty because no dialog is shown for this request.
            @Override
            public void completeDialog() {
            }

        };
        HttpUtils.praiseList(subscriber, map);
    }

}
