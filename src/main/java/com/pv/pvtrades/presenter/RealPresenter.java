/*
 * Fetches the member's real-name verification info and starts payment for it. Both requests send
 * the stored member id, encrypted into a single "parameter" field; pay also sends certId and
 * pay_method. realInfo wraps its request in the view's dialog, showing it before the call and
 * hiding it on success, on error and in completeDialog. pay shows no dialog.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.RealBean;
import com.pv.pvtrades.bean.RealNameBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.RealView;

import java.util.HashMap;
import java.util.Map;

/**
 * 认证
 *
 */

public class RealPresenter extends BasePresenter<RealView<RealBean>> {
    private Context context;

    public RealPresenter(Context context) {
        this.context = context;
    }

    // 实名认证信息
    public void realInfo(View this_) {
        Map<String, Object> params2 = new HashMap<>();
        params2.put("memberId", BaseApp.getModel().getIds());
        String params = GeneralUtil.encryptParams(params2);

        Map<String, Object> files = new HashMap<>();
        files.put("parameter", params);
        // The dialog opens before the request is sent, so each callback below has to close it.
        view.showDyDialog();
        HttpUtils.realPay(new SubscriberRes<RealBean>(this_) {

            @Override
            public void onSuccess(RealBean result) {
                view.hideDyDialog();
                view.real(result);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed before the default error handling runs.
                view.hideDyDialog();
                super.onError(e);
            }
        }, files);
    }

    // 支付
    public void pay(View this_, String certId, int pay_method) {
        Map<String, Object> params2 = new HashMap<>();
        params2.put("memberId", BaseApp.getModel().getIds());
        params2.put("certId", certId);
        params2.put("pay_method", pay_method);
        String params = GeneralUtil.encryptParams(params2);

        Map<String, Object> files = new HashMap<>();
        files.put("parameter", params);
        HttpUtils.realNamePay(new SubscriberRes<RealNameBean>(this_) {

            @Override
            public void onSuccess(RealNameBean result) {
                // The RealNameBean returned by the server goes to the view as is. pay_method is
                // passed through as the caller's int.
                view.realName(result);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, files);
    }

}
