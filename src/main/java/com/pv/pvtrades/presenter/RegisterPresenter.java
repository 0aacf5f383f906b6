/*
 * Drives sign-up and the flows for an account's phone and password. validphone and validDate check
 * input locally and toast the first problem through the stored context. register, forget,
 * changeTel and token each encrypt their fields into a single "parameter" field and post it.
 * register, forget and changeTel open the view's dialog before sending and close it in
 * completeDialog; changeTel also closes it on success. Results reach the view through successData,
 * success or token, depending on the call.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.LoginBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ResUtils;
import com.pv.pvtrades.utils.StringUtil;
import com.pv.pvtrades.utils.TextUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.RegisterView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册
 *
 */

public class RegisterPresenter extends BasePresenter<RegisterView<List<String>>> {
    /**
     * Used for the toasts in the two validation methods, which are the only places this class
     * reads it.
     */
    private Context context;

    public RegisterPresenter(Context context) {
        this.context = context;
    }

    // 手机验证
    public String validphone(String country_code, String tel, String imgCode) {
        if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(context, ResUtils.getString(R.string.bind_sjhbnweikong) + "!");
            return "0";
        }
        Map<String, Object> params2 = new HashMap<>();
        params2.put("area_code", country_code);
        params2.put("tel", tel);
        params2.put("imgCode", imgCode);
        String params = GeneralUtil.encryptParams(params2);

        Map<String, Object> files = new HashMap<>();
        files.put("parameter", params);
        // The subscriber is given no View, and its success callback does nothing with the reply.
        HttpUtils.seekVerifyCode(new SubscriberRes<Object>(null) {

            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void completeDialog() {

            }
        }, files);
        // The view is told to go on to verification right after the request is issued, before any
        // response arrives.
        view.verification();
        return "1";

    }

    // 验证数据(密码、确认密码)
    public void validDate(String country_code, String sms_code, String tel, String password, String con_password, String payword, String con_payword) {

        if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(context, ResUtils.getString(R.string.bind_sjhbnweikong) + "!");
            return;
        }
        if (TextUtils.isEmpty(sms_code)) {
            ToolsUtils.toast(context, ResUtils.getString(R.string.bind_yzmbnweikong));
            return;
        }

        if (!TextUtil.isPasswordLengthLegal(password)) {
            ToolsUtils.toast(context, ResUtils.getString(R.string.bind_shuoming08));
            return;
        }

        if (TextUtils.isEmpty(con_password)) {
            ToolsUtils.toast(context, ResUtils.getString(R.string.bind_qsrqrmima));
            return;
        }

        // The passwords are compared as exact strings, so any difference in case or spacing fails
        // the check.
        if (!password.equals(con_password)) {
            ToolsUtils.toast(context, ResUtils.getString(R.string.bind_dlmmssbuyizhi));
            return;
        }

        view.validDateSuccess();

    }

    // 注册登录
    public void register(View view, String country_code, String tel, String sms_code, String password, String con_password, String payword, String con_payword, String parent_id) {

        // All fields are sent as given, including parent_id and both pay passwords. The local
        // checks live only in validDate and are not repeated here.
        Map<String, Object> params2 = new HashMap<>();

        params2.put("area_code", country_code);
        params2.put("tel", tel);
        params2.put("sms_code", sms_code);
        params2.put("password", password);
        params2.put("con_password", con_password);
        params2.put("payword", payword);
        params2.put("con_payword", con_payword);
        params2.put("parent_id", parent_id);
        String params = GeneralUtil.encryptParams(params2);
        Map<String, Object> files = new HashMap<>();
        files.put("parameter", params);

        // this.view is the presenter's view. The method's view parameter is the one handed to
        // SubscriberRes.
        this.view.showDyDialog();

        HttpUtils.register(new SubscriberRes<LoginBean>(view) {

            @Override
            public void onSuccess(LoginBean result) {
                // The dialog is not closed here; only completeDialog closes it.
                RegisterPresenter.this.view.successData(result);
            }

            @Override
            public void completeDialog() {
                RegisterPresenter.this.view.hideDyDialog();
            }

        }, files);
    }

    // 忘记密码
    public void forget(View view, String country_code, String tel, String sms_code, String password, String con_password) {
        Map<String, Object> params2 = new HashMap<>();

        params2.put("area_code", country_code);
        params2.put("tel", tel);
        params2.put("sms_code", sms_code);
        params2.put("password", password);
        params2.put("con_password", con_password);
        String params = GeneralUtil.encryptParams(params2);
        Map<String, Object> files = new HashMap<>();
        files.put("parameter", params);
        this.view.showDyDialog();

        HttpUtils.forget(new SubscriberRes<List<String>>(view) {

            @Override
            public void onSuccess(List<String> result) {
                RegisterPresenter.this.view.success(result);
            }

            @Override
            public void completeDialog() {
                RegisterPresenter.this.view.hideDyDialog();
            }

        }, files);
    }

    // 更改手机号码
    public void changeTel(View view, String tel, String sms_code) {
        Map<String, Object> params2 = new HashMap<>();

        params2.put("tel", tel);
        params2.put("sms_code", sms_code);
        // type is fixed at 1 for this request, and the stored member id identifies the account.
        params2.put("type", 1);
        params2.put("memberId", BaseApp.getModel().getIds());
        String params = GeneralUtil.encryptParams(params2);

        Map<String, Object> files = new HashMap<>();
        files.put("parameter", params);
        this.view.showDyDialog();
        HttpUtils.changeTel(new SubscriberRes<List<String>>(view) {

            @Override
            public void onSuccess(List<String> result) {
                // Unlike register and forget, success closes the dialog itself as well as
                // completeDialog.
                RegisterPresenter.this.view.hideDyDialog();
                RegisterPresenter.this.view.success(result);
            }

            @Override
            public void completeDialog() {
                RegisterPresenter.this.view.hideDyDialog();
            }

        }, files);
    }

    // 获取token
    public void token(View this_, String memberId) {
        Map<String, Object> params2 = new HashMap<>();
        // Uses the memberId passed in rather than BaseApp's stored id.
        params2.put("memberId", memberId);
        String params = GeneralUtil.encryptParams(params2);

        Map<String, Object> files = new HashMap<>();
        files.put("parameter", params);
        HttpUtils.token(new SubscriberRes<TokenBean>(this_) {

            @Override
            public void onSuccess(TokenBean result) {
                view.token(result);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, files);
    }
}
