/*
 * Backs an order confirmation screen in two steps. addOrderInfo fetches the order summary for a
 * quantity and spec. pay then places the order with an address, a payment method and an optional
 * note. Both encrypt their fields with the member id into one "parameter" value. The summary
 * reaches the view through model and the payment result through success; only the first step shows
 * and hides a dialog.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.ConfirmBean;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.PayView;

import java.util.HashMap;
import java.util.Map;

public class ConfirmPresenter extends BasePresenter<PayView<ConfirmBean>> {
    private Context context;

    public ConfirmPresenter(Context context) {
        this.context = context;
    }

    /**
     * 购买信息确认
     * @param v
     * @param num 数量
     * @param specsId 规格ID
     */
    public void addOrderInfo(View v, String num, String specsId){
        // num is sent as the caller's string here, while pay sends an int under the same key.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("num", num);
        map.put("specsId", specsId);
        String parameter = GeneralUtil.encryptParams(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("parameter", parameter);
        view.showDyDialog();
        HttpUtils.addOrderInfo(new SubscriberRes<ConfirmBean>(v) {

            @Override
            public void onSuccess(ConfirmBean confirmBean) {
                view.hideDyDialog();
                view.model(confirmBean);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is hidden before the base class handles the error.
                view.hideDyDialog();
                super.onError(e);
            }
        }, map1);
    }


    /**
     * leave_word is included only when the note is non-empty. pay_method and num are passed
     * through as ints with no range check here.
     */
    public void pay(final View v, int num, String specsId,String addressId, int pay_method,String word) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("addressId", addressId);
        map.put("pay_method" ,pay_method);
        if (!TextUtils.isEmpty(word)){
            map.put("leave_word", word);
        }
        map.put("num", num);
        map.put("specsId", specsId);
        String parameter = GeneralUtil.encryptParams(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("parameter", parameter);
        // No dialog is shown for payment, so completeDialog is empty and onError only defers to
        // the base handler. The PayBean goes to view.success.
        HttpUtils.payOrder(new SubscriberRes<PayBean>(v) {

            @Override
            public void onSuccess(PayBean payBean) {
                view.success(payBean);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map1);
    }
}
