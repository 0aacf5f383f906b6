/*
 * Loads recharge info and starts a recharge payment for the stored member. Each call encrypts its
 * fields into one "parameter" field. recharge hands the RechargeBean to the view's model callback,
 * and pay hands the PayBean to success.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.bean.RechargeBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.PayView;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值
 *
 */

public class RechargePresenter extends BasePresenter<PayView<RechargeBean>> {
    private Context context;

    public RechargePresenter(Context context) {
        this.context = context;
    }

    // 获取充值信息
    public void recharge(View this_) {
        Map<String, Object> params2 = new HashMap<>();
        params2.put("memberId", BaseApp.getModel().getIds());
        String params = GeneralUtil.encryptParams(params2);

        Map<String, Object> files = new HashMap<>();
        files.put("parameter", params);
        // No dialog is shown for this request, so the empty completeDialog has nothing to close.
        HttpUtils.recharge(new SubscriberRes<RechargeBean>(this_) {

            @Override
            public void onSuccess(RechargeBean result) {
                view.model(result);
            }

            @Override
            public void completeDialog() {

            }
        }, files);
    }

    // 支付
    public void pay(View this_, String amount, int pay_method) {
        Map<String, Object> params2 = new HashMap<>();
        params2.put("memberId", BaseApp.getModel().getIds());
        params2.put("pay_method", pay_method);
        // The amount is sent as the caller's string, with no parsing or checking here, beside the
        // int pay_method.
        params2.put("amount", amount);
        String params = GeneralUtil.encryptParams(params2);
        Map<String, Object> files = new HashMap<>();
        files.put("parameter", params);
        HttpUtils.pay(new SubscriberRes<PayBean>(this_) {

            @Override
            public void onSuccess(PayBean result) {
                    view.success(result);
            }

            @Override
            public void completeDialog() {
                // Here the completeDialog hook reports failure to the view, whereas recharge
                // leaves the hook empty.
                view.fail();
            }

            @Override
            public void onError(Throwable e) {
                // Beyond this, error handling is left to SubscriberRes.
                super.onError(e);
            }
        }, files);
    }
}
