/*
 * Sends the current member id, encrypted under "parameter", to HttpUtils.iskai and passes the
 * returned IsKaiBean to view.cast2. Every outcome hides the loading dialog, although this method
 * does not show it itself. On a network error it is hidden twice, because super.onError also calls
 * completeDialog.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.IsKaiBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.Cast2View;

import java.util.HashMap;
import java.util.Map;

public class Cast2Presenter extends BasePresenter<Cast2View<IsKaiBean>> {


    public void cast2(View rootView) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        String json= GeneralUtil.encryptParams(map);
        Map<String,Object> map2=new HashMap<>();
        map2.put("parameter",json);
        HttpUtils.iskai(new SubscriberRes<IsKaiBean>(rootView) {
            @Override
            public void onSuccess(IsKaiBean o) {
                view.hideDyDialog();
                view.cast2(o);
            }

            @Override
            public void onError(Throwable e) {
                view.hideDyDialog();
                super.onError(e);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }
        }, map2);
    }
}
