/*
 * Fetches contact details for the signed-in member and passes the ContactBean to an EntityView.
 * The only input is the member id, encrypted into the parameter value. No loading dialog is shown,
 * so the completion callback is empty, and onError is not overridden, so failures are left to
 * SubscriberRes's own handling.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.ContactBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ContactPresenter extends BasePresenter<EntityView<ContactBean>> {

    public void contact(final View v){
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        String parameter = GeneralUtil.encryptParams(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("parameter", parameter);
        HttpUtils.contact(new SubscriberRes<ContactBean>(v) {

            @Override
            public void onSuccess(ContactBean contactBean) {
                view.model(contactBean);
            }

            @Override
            public void completeDialog() {

            }
        }, map1);
    }
}
