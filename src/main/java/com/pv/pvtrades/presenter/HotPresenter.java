/*
 * Fetches the list of hot options and places a paid order for a video. hot sends no parameters at
 * all and passes the HotBean list to view.model. hotPay packs the member, payment method, amount
 * and video id into one parameter string and passes the PayBean reply to view.success.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.HotBean;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.PayView;

import java.util.HashMap;
import java.util.List;

public class HotPresenter extends BasePresenter<PayView<List<HotBean>>> {


    private Context context;

    public HotPresenter(Context context) {
        this.context = context;
    }

    public void hot(View v) {
        // params is null because this request takes no input.
        HttpUtils.hot(new SubscriberRes<List<HotBean>>(v) {
            @Override
            public void onSuccess(List<HotBean> response) {
              view.model(response);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        }, null);
    }

    /**
     * amount stays the String it was given, and the payment method goes under the key pay_method,
     * not in the camelCase the other fields use.
     */
    public void hotPay(View v,String amount,int payMethod,String videoId) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("pay_method", payMethod);
        map.put("amount",amount);
        map.put("videoId",videoId);
        String p = GeneralUtil.encryptParams(map);
        HashMap<String,Object> params = new HashMap<>();
        params.put("parameter", p);
        HttpUtils.hotPay(new SubscriberRes<PayBean>(v) {
            @Override
            public void onSuccess(PayBean response) {
               // The reply is handed on unchanged; nothing here acts on the payment details.
               view.success(response);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        }, params);
    }
}
