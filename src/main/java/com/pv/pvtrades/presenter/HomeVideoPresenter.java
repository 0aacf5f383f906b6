/*
 * Sends a video action for the signed-in member and reports the server reply to a PublishView. The
 * loading indicator is shown before the request and hidden on success, completion and error.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.PublishView;

import java.util.HashMap;
import java.util.List;

public class HomeVideoPresenter extends BasePresenter<PublishView<List<String>>> {

    private Context context;

    public HomeVideoPresenter(Context context) {
        this.context = context;
    }

    public void videoOperate(View v, String videoId, String type) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("videoId", videoId);
        // type arrives as a String here, so it is packed as text, unlike the int type the list
        // presenters send.
        map.put("type", type);
        String p = GeneralUtil.encryptParams(map);
        HashMap<String,Object> params = new HashMap<>();
        params.put("parameter", p);
        // Every callback below hides it, so the view may get more than one hide for a single
        // request.
        view.showLoading();
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> response) {
                view.hideLoading();
                view.success(response);
            }
            @Override
            public void completeDialog() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        }, params);
    }
}
