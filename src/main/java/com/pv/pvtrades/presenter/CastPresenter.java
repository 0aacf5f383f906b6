package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.OptionBean;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.Token;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.Cast1View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches an upload token, and submits an application made of the personal fields in an OptionBean
 * plus a video path. getToken passes its request code back with the token, so the view can match
 * each token to the request that asked for it. uploadVideo encrypts its fields under "parameter"
 * and shows the loading dialog, which every outcome hides. On success it passes the List of String
 * result to view.success.
 */
public class CastPresenter extends BasePresenter<Cast1View<List<String>>> {

    private Context context;
    private String area;

    public CastPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取token
     *
     * @param rootView
     * @param code
     */
    public void getToken(View rootView, final int code) {
        // code is final so the subscriber can capture it: for example, getToken(v, 2) leads to
        // successToken(token, 2).
        SubscriberRes re = new SubscriberRes<Token>(rootView) {
            @Override
            public void onSuccess(Token response) {

                    view.successToken(response, code);


            }

            @Override
            public void completeDialog() {
            }
        };
        // The token request is sent with a null parameter map.
        HttpUtils.getToken(re, null);
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void uploadVideo(View rootView, OptionBean option, String video_path) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        // option must be non-null. Its fields are copied as they are, so a null field becomes a
        // null map value.
        map.put("trueName", option.trueName);
        map.put("card", option.card);
        map.put("card_frond", option.card_frond);
        map.put("card_reverse", option.card_reverse);
        map.put("card_head", option.card_head);
        map.put("skill", option.skill);
        map.put("skill_intro", option.skill_intro);
        map.put("video_path", video_path);
        String json= GeneralUtil.encryptParams(map);
        Map<String,Object> map2=new HashMap<>();
        map2.put("parameter",json);
        view.showDyDialog();
        SubscriberRes re = new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> response) {
                view.hideDyDialog();
                view.success(response);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Here super.onError runs first and already hides the dialog through
                // completeDialog, so the next line hides it a second time.
                super.onError(e);
                view.hideDyDialog();
            }
        };
        HttpUtils.apply(re, map2);
    }


}
