/*
 * Requests the about-page content and passes the returned AboutBean to the bound view.
 * completeDialog is left empty, so failures only reach the user through the base subscriber's
 * toast and log.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.AboutBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.view.base.EntityView;

import java.util.Map;

public class AboutPresenter extends BasePresenter<EntityView<AboutBean>> {

    private Context context;

    public AboutPresenter(Context context) {
        this.context = context;
    }

    public void about(View rootView) {
        // The map stays null and goes to HttpUtils.about as is. Unlike the other presenters, no
        // encrypted "parameter" wrapper is built.
        Map<String, Object> map = null;

        SubscriberRes SubscriberRes= new SubscriberRes<AboutBean>(rootView) {
            @Override
            public void onSuccess(AboutBean res) {

                view.model(res);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.about(SubscriberRes, map);
    }
}
