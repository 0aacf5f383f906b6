/*
 * Drives the city-partner screens: fetching an upload token, submitting a skill application that
 * carries identity-card images and a video path, and submitting a city-partner request. Each
 * submission encrypts its fields, together with the member id, into one "parameter" string. That
 * string is sent as a plain map value, not a multipart body, so files travel only as the string
 * references the caller passes in. Both submissions show a dialog first and hide it on success,
 * completion and error. getToken shows no dialog.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.Token;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.Cast1View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityPartnerPresenter extends BasePresenter<Cast1View<List<String>>> {
    private Context context;
    private String area;

    public CityPartnerPresenter(Context context) {
        this.context = context;

    }

    /**
     * The caller's type is captured and handed back untouched alongside the token, so one view can
     * tell several token requests apart. Null is passed in place of a parameter map, and
     * completeDialog is empty because no dialog was shown.
     */
    public void getToken(View v, final int type){
        HttpUtils.getToken(new SubscriberRes<Token>(v) {
            @Override
            public void onSuccess(Token token) {
                view.successToken(token,type);
            }

            @Override
            public void completeDialog() {

            }
        },null);
    }


    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Every argument is put in the map as given, nulls included; nothing is optional here. The
     * camel-case names become snake-case keys, for example cardFrond becomes card_frond.
     */
    public void uploadVideo(final View v, String card, String trueName, String cardFrond, String cardHead, String cardReverse, String skill, String skillIntro, String videoPath){
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("card", card);
        map.put("trueName", trueName);
        map.put("card_frond", cardFrond);
        map.put("card_head", cardHead);
        map.put("card_reverse", cardReverse);
        map.put("skill", skill);
        map.put("skill_intro", skillIntro);
        map.put("video_path", videoPath);
        String parameter = GeneralUtil.encryptParams(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("parameter", parameter);
        view.showDyDialog();
        // The server's string list goes straight to view.success.
        HttpUtils.apply(new SubscriberRes<List<String>>(v) {

            @Override
            public void onSuccess(List<String> strings) {
                view.hideDyDialog();
                view.success(strings);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideDyDialog();
            }
        }, map1);
    }

    /**
     * Only note is optional and is left out when null or empty; every other argument is sent as
     * given, mobile included.
     */
    public void real(final View v, String card, String trueName, String cardFrond, String cardReverse, String note, String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("trueName", trueName);
        map.put("mobile", mobile);
        map.put("card", card);
        map.put("card_frond", cardFrond);
        map.put("card_reverse", cardReverse);
        if (!TextUtils.isEmpty(note)){
            map.put("note", note);
        }
        String parameter = GeneralUtil.encryptParams(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("parameter", parameter);
        view.showDyDialog();
        HttpUtils.cityPartner(new SubscriberRes<List<String>>(v) {

            @Override
            public void onSuccess(List<String> strings) {
                view.hideDyDialog();
                // The returned list is not used. On success the view shows a fixed "awaiting
                // review" toast and then its screen is closed.
                view.toast("城市合伙人申请成功,请等待审核");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideDyDialog();
            }
        }, map1);
    }
}
