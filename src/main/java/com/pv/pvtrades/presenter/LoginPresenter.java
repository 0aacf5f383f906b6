/*
 * Drives sign-in: requesting an SMS verification code, logging in with a password or a code, and
 * fetching a token for a member. Each request puts its fields in a map, converts the map with
 * GeneralUtil.encryptParams and sends the result as the single "parameter" field through
 * HttpUtils. LoginView then receives verification, the LoginBean through model, or the TokenBean
 * through success. The constructor's context is used for toasts and for reading the device id.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.LoginBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ResUtils;
import com.pv.pvtrades.utils.StringUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.LoginView;

import java.util.HashMap;

/**
 * 登录
 */

public class LoginPresenter extends BasePresenter<LoginView<LoginBean>> {

    private Context context;

    public LoginPresenter(Context context) {
        this.context = context;
    }

    /* area_code      区号
     * tel            手机号*/
    public String validphone(String area_code, String tel, String imgCode) {
        // An empty phone number stops here with a toast and a return value of "0"; nothing is sent
        // to the server.
        if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(context, ResUtils.getString(R.string.bind_sjhbnweikong) + "!");
            return "0";
        }
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("area_code", area_code);
        mapParam.put("tel", tel);
        mapParam.put("imgCode", imgCode);
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);

        // The subscriber gets a null view, and both callbacks are empty, so the server's answer is
        // never read.
        HttpUtils.seekVerifyCode(new SubscriberRes<Object>(null) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(Object o) {

            }
        }, map);
        // view.verification() and the "1" result follow as soon as HttpUtils.seekVerifyCode
        // returns, whatever the request later delivers to its callbacks.
        view.verification();
        return "1";
    }

    /**
     * area_code      区号
     * tel            手机号
     * login_pwd      密码
     * sms_code       验证码
     */
    public void login(View dy, final int type, String area_code, String tel, String login_pwd, String sms_code) {
        // Same empty-phone guard as validphone, but without a return value.
        if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(context, ResUtils.getString(R.string.bind_sjhbnweikong) + "!");
            return;
        }
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("area_code", area_code);
        mapParam.put("tel", tel);
        // login_pwd and sms_code must be non-null because isEmpty is called on them directly. An
        // empty one is left out of the map, so a password login sends no sms_code and a code login
        // sends no password.
        if (!login_pwd.isEmpty()) {
            mapParam.put("password", login_pwd);
        }
        if (!sms_code.isEmpty()) {
            mapParam.put("sms_code", sms_code);
        }

        //通过硬件确定唯一数
        String deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The device's ANDROID_ID setting value is logged and then sent under the key "imei".
        OkLogger.e("---------------------------手机唯一标识：" + deviceId);
        mapParam.put("imei", deviceId);
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);

        HttpUtils.login(new SubscriberRes<LoginBean>(dy) {
            @Override
            public void onSuccess(LoginBean bean) {
                view.model(bean);
            }

            @Override
            public void completeDialog() {

            }

        }, map);
    }

    /**
     * Password-only login: sms_code is passed as "", so that key is left out of the request.
     */
    public void login(View dy, final int type, String area_code, String tel, String login_pwd) {
        login(dy, type, area_code, tel, login_pwd, "");
    }

    public void token(View dy, String memberId) {
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("memberId", memberId);
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);
        HttpUtils.token(new SubscriberRes<TokenBean>(dy) {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                view.success(tokenBean);
            }

            // A failed token request does not reach the view here; only super.onError runs.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }
}
