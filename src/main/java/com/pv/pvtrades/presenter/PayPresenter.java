/*
 * Issues three independent requests for payment screens. upgrade pays for a given record and pay
 * sends an amount for the current member; both deliver a PayBean to view.model. about fetches an
 * AboutBean and delivers it to view.success instead. None of them shows a dialog, so each
 * completeDialog is empty and onError just runs SubscriberRes's handling.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.AboutBean;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.AboutView;

import java.util.HashMap;

public class PayPresenter extends BasePresenter<AboutView<PayBean>> {

    private Context context;

    public PayPresenter(Context context) {
        this.context = context;
    }

    /**
     * recordId names what is paid for; unlike pay, no memberId is added here.
     */
    public void upgrade(View view,String recordId,int pay_method) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("recordId", recordId);
        paramsMap.put("pay_method",pay_method);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        SubscriberRes<PayBean> subscriber = new SubscriberRes<PayBean>(view) {
            @Override
            public void onSuccess(PayBean basPay) {
               PayPresenter.this.view.model(basPay);
            }

            @Override
            public void completeDialog() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        HttpUtils.upgrade(subscriber,  map);
    }

    public void pay(View view,int pay_method, String amount) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("memberId", BaseApp.getModel().getIds());
        paramsMap.put("pay_method", pay_method);
        // amount is passed through as the caller's string, with no parsing or range check here.
        paramsMap.put("amount", amount);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        SubscriberRes<PayBean> subscriber = new SubscriberRes<PayBean>(view) {
            @Override
            public void onSuccess(PayBean basPay) {
                PayPresenter.this.view.model(basPay);
            }

            @Override
            public void completeDialog() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        HttpUtils.pay(subscriber, map);
    }

    public void about(View view) {
        // Builds no parameter map at all; HttpUtils.about is handed null in its place.
        SubscriberRes<AboutBean> subscriber = new SubscriberRes<AboutBean>(view) {
            @Override
            public void onSuccess(AboutBean basPay) {
                PayPresenter.this.view.success(basPay);
            }

            @Override
            public void completeDialog() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        HttpUtils.about(subscriber, null);
    }

}
