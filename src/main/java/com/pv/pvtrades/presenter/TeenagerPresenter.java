/*
 * Sends teenager-mode password requests for the current member and validates the form that comes
 * before them. teenager() builds one encrypted parameter from whichever optional values are set
 * and hands the resulting string list to the view. validDate() runs local checks and calls the
 * view's codeEntered only if all of them pass.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ResUtils;
import com.pv.pvtrades.utils.StringUtil;
import com.pv.pvtrades.utils.TextUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.base.EntityView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeenagerPresenter extends BasePresenter<EntityView<List<String>>> {
    private Context context;

    public TeenagerPresenter(Context context) {
        this.context = context;
    }

    /**
     * value is sent under the password key. Each optional string is added only when non-empty and
     * type only when non-zero, so callers pass null, an empty string or 0 to leave a value out.
     */
    public void teenager(View view, String value, int type, String old_password, String tel){
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("memberId", BaseApp.getModel().getIds());
        if(!TextUtils.isEmpty(value))
            objectHashMap.put("password", value);
        if(type != 0)
            objectHashMap.put("type", type);
        if(!TextUtils.isEmpty(old_password))
            objectHashMap.put("old_password", old_password);
        if(!TextUtils.isEmpty(tel))
            objectHashMap.put("tel", tel);
        String enParameter = GeneralUtil.encryptParams(objectHashMap);
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", enParameter);
        HttpUtils.teenager(new SubscriberRes<List<String>>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(List<String> strings) {
                TeenagerPresenter.this.view.model(strings);
            }
        }, params);
    }

    /**
     * Checks run in order and stop at the first failure with a toast; when all pass, the screen's
     * code step runs (codeEntered).
     */
    public void validDate(String code, String phone, String password) {
        //验证手机号是否为空
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(context, ResUtils.getString(R.string.bind_sjhbnweikong) + "!");
            return;
        }
        //验证验证码是否合法
        if (code.length() != 4) {
            // A code of exactly four characters passes, e.g. "1234", while "123" or "12345" shows
            // this toast; code must be non-null because length() is called on it directly.
            ToolsUtils.toast(context, ResUtils.getString(R.string.bind_yzmgswuxiao) + "!");
            return;
        }
        //验证密码是否为空
        if (StringUtil.isEmpty(password)) {
            ToolsUtils.toast(context, ResUtils.getString(R.string.bind_mmbnweikong) + "!");
            return;
        }
        //验证密码长度
        if (!TextUtil.isPasswordLengthLegal(password)) {
            // The length rule lives in TextUtil.isPasswordLengthLegal, and unlike the other
            // messages this one gets no "!" appended.
            ToolsUtils.toast(context, ResUtils.getString(R.string.bind_shuoming08));
            return;
        }
        // Reached only after the phone, code, password and length checks all pass.
        view.codeEntered();
    }
}
