/*
 * Handles the shipping steps of an order: listing courier companies, marking an order as sent with
 * a tracking number, and sending a return's courier company and tracking number. expressList takes
 * no input. The other two methods encrypt the order id and operation type together with their
 * shipping fields into one parameter value. On success they toast a string resource and close the
 * screen. None of these calls sends the member id. Each shows a dialog first and hides it before
 * the base error handling runs.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.ExpressBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ResUtils;
import com.pv.pvtrades.view.base.EntityView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发货
 */

public class DeliverPresenter extends BasePresenter<EntityView<List<ExpressBean>>> {
    private Context context;

    public DeliverPresenter(Context context) {
        this.context = context;
    }

    /**
     * Null is passed in place of a parameter map because the courier list needs no input.
     */
    public void expressList(final View v) {
        view.showDyDialog();
        HttpUtils.expressList(new SubscriberRes<List<ExpressBean>>(v) {
            @Override
            public void onSuccess(List<ExpressBean> expressBeens) {
                view.hideDyDialog();
                view.model(expressBeens);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDyDialog();
                super.onError(e);
            }
        }, null);
    }

    /**
     * @param v
     * @param orderId        订单id
     * @param type           操作类型
     * @param courier_number 快递单号
     */
    public void deliver(final View v, String orderId, int type, String courier_number, String expressId) {
        // Every field is sent as given, even when null. type is passed through exactly as the
        // caller chose it, with no check here.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", type);
        map.put("courier_number", courier_number);
        map.put("expressId", expressId);
        String parameter = GeneralUtil.encryptParams(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("parameter", parameter);
        view.showDyDialog();
        HttpUtils.deliver(new SubscriberRes<List<String>>(v) {

            @Override
            public void onSuccess(List<String> strings) {
                view.hideDyDialog();
                // The returned list is ignored; success is signalled only by the toast and by
                // finishing the screen.
                view.toast(ResUtils.getString(R.string.shopping_yifahuo));
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDyDialog();
                super.onError(e);
            }
        }, map1);
    }

    /**
     * 退货
     *
     * @param v
     * @param orderId
     * @param type            操作类型
     * @param refundCompanyName
     * @param refundCourierNumber
     */
    public void tuihuo(final View v, String orderId, int type, String refundCompanyName, String refundCourierNumber) {
        // Follows the same flow as deliver, but the tracking fields use refund_ keys and no
        // express id is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", type);
        map.put("refund_company_name", refundCompanyName);
        map.put("refund_courier_number", refundCourierNumber);
        String parameter = GeneralUtil.encryptParams(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("parameter", parameter);
        view.showDyDialog();
        HttpUtils.tuihuo(new SubscriberRes<List<String>>(v) {

            @Override
            public void onSuccess(List<String> strings) {
                view.hideDyDialog();
                view.toast(ResUtils.getString(R.string.shopping_txwcqddsjsdhhtuikuan));
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDyDialog();
                super.onError(e);
            }
        }, map1);
    }
}
