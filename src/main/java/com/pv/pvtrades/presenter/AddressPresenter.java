/*
 * Sends name, phone, area and street address for the current member, encrypted under "parameter",
 * and passes the returned AddressBean to the view. No loading dialog is shown and completeDialog
 * is empty. Failures therefore appear only as the base subscriber's toast and stack trace.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.AddressBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.EntityView;

import java.util.HashMap;
import java.util.Map;

public class AddressPresenter extends BasePresenter<EntityView<AddressBean>> {

    private Context context;

    public AddressPresenter(Context context) {
        this.context = context;
    }

    public void address(View rootView, String trueName, String tel, String area, String address) {
        Map<String, Object> map = new HashMap<>();
        // Only these five fields are sent. There is no is_default or addressId as in
        // AddAdsPresenter.
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("tel", tel);
        map.put("trueName", trueName);
        map.put("area", area);
        map.put("address", address);

        String json = GeneralUtil.encryptParams(map);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("parameter", json);

        SubscriberRes SubscriberRes = new SubscriberRes<AddressBean>(rootView) {
            @Override
            public void onSuccess(AddressBean AddressBean) {
                view.model(AddressBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.address(SubscriberRes, map2);


    }
}
