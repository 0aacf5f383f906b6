/*
 * Fetches the shipping track for one order and hands the list of ExpInfoBean entries to the view.
 * The dialog is shown before the request starts and is hidden on every exit path: success,
 * completion and error.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.ExpInfoBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.EntityView;

import java.util.HashMap;
import java.util.List;

public class ExpressPresenter extends BasePresenter<EntityView<List<ExpInfoBean>>> {
    private Context context;
    public ExpressPresenter(Context context){
        this.context = context;
    }

    /**
     * @param orderId 订单号
     */
    public void deliver(View v, String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        String p = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", p);
        // Shown before the request starts. Each callback below closes it, so the view may get more
        // than one hide for a single request.
        view.showDyDialog();
        HttpUtils.expInfo(new SubscriberRes<List<ExpInfoBean>>(v) {
            @Override
            public void onSuccess(List<ExpInfoBean> response) {
                view.hideDyDialog();
                view.model(response);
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
        }, params);
    }

}
