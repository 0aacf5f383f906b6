/*
 * Issues three member-scoped requests, each sending the current member's id as an encrypted
 * parameter. token() returns a TokenBean to the view's model, my() adds a device identifier and
 * returns a MyBean through success, and changes() sends its request without passing any result on.
 * The context from the constructor is used only to read that identifier in my().
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.TokenView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TokenPresenter extends BasePresenter<TokenView<TokenBean>> {
    private Context context;

    public TokenPresenter(Context context) {
        this.context = context;
    }

    /**
     * completeDialog is empty and onError only defers to the base handler, so this call shows no
     * loading state.
     */
    public void token(View view){
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("memberId", BaseApp.getModel().getIds());
        String enParameter = GeneralUtil.encryptParams(objectHashMap);
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", enParameter);
        HttpUtils.token(new SubscriberRes<TokenBean>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(TokenBean myBean) {
                TokenPresenter.this.view.model(myBean);
            }
        }, params);
    }

    public void my(View view){
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("memberId", BaseApp.getModel().getIds());
        // Reads ANDROID_ID through the context's content resolver; the value is logged, then sent
        // as imei alongside memberId.
        String imei = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        OkLogger.e("---------------------------手机唯一标识：" + imei);
        objectHashMap.put("imei", imei);
        String enParameter = GeneralUtil.encryptParams(objectHashMap);
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", enParameter);
        HttpUtils.my(new SubscriberRes<MyBean>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(MyBean myBean) {
                TokenPresenter.this.view.success(myBean);
            }
        }, params);
    }

    public void changes(View view){
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("memberId", BaseApp.getModel().getIds());
        String enParameter = GeneralUtil.encryptParams(objectHashMap);
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", enParameter);
        HttpUtils.changes(new SubscriberRes<List<String>>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }

            // The returned strings are discarded, and nothing reaches the view on success.
            @Override
            public void onSuccess(List<String> strings) {
            }
        }, params);
    }
}
