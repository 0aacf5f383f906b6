/*
 * Requests payment data for the current member with a chosen pay method and passes the returned
 * HostlBean to the view's hostlPay. No dialog is shown, so completeDialog does nothing and onError
 * only defers to SubscriberRes.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.HostlBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.HostlView;

import java.util.HashMap;

public class PayHostlPresenter extends BasePresenter<HostlView<HostlBean>> {

    private Context context;

    public PayHostlPresenter(Context context) {
        this.context = context;
    }

    public void pay(View view, int pay_method) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // memberId is read from the app model at call time, so the member's ids must be set there
        // before pay is called.
        paramsMap.put("memberId", BaseApp.getModel().getIds());
        paramsMap.put("pay_method", pay_method);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        SubscriberRes<HostlBean> subscriber = new SubscriberRes<HostlBean>(view) {
            @Override
            public void onSuccess(HostlBean basPay) {
                PayHostlPresenter.this.view.hostlPay(basPay);
            }

            @Override
            public void completeDialog() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        HttpUtils.hostlPay(subscriber, map);
    }

}
