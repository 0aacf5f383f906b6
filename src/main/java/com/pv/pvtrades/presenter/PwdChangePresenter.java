/*
 * Changes the signed-in account's password. The stored member id, the old password and the new
 * password are encrypted into one "parameter" field and sent, and the server's list result is
 * passed to the view's model callback.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.EntityView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改账户密码
 */

public class PwdChangePresenter extends BasePresenter<EntityView<List<String>>> {

    public void pwdChange(View this_, String old_password, String password) {

        Map<String, Object> params2 = new HashMap<>();
        params2.put("memberId", BaseApp.getModel().getIds());
        params2.put("old_password", old_password);
        params2.put("new_password", password);

        // old_password and new_password travel only inside this encrypted string, never as plain
        // fields.
        String params = GeneralUtil.encryptParams(params2);

        Map<String, Object> files = new HashMap<>();
        files.put("parameter", params);
        HttpUtils.pwdChange(new SubscriberRes<List<String>>(this_) {

            @Override
            public void onSuccess(List<String> result) {
                view.model(result);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are left to SubscriberRes's default handling, and nothing extra is shown
                // or reset here.
                super.onError(e);
            }
        }, files);
    }
}
