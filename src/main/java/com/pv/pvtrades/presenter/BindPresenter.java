/*
 * Checks phone and code input on the device, then binds a phone number to a member. validphone and
 * validDate show a toast and stop at the first bad input; otherwise they tell the view to move to
 * its next step. bind sends tel and memberId encrypted under "parameter" and passes the returned
 * LoginBean to view.model.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.LoginBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.StringUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.base.EntitySmsView;

import java.util.HashMap;
import java.util.Map;

public class BindPresenter extends BasePresenter<EntitySmsView<LoginBean>> {

    private Context context;

    public BindPresenter(Context context) {
        this.context = context;
    }

    public void validphone(String tel) {
        if (StringUtil.isEmpty(tel)) {
            // The literal is shown as the toast text exactly as written.
            ToolsUtils.toast(context, "2131820924!");
            return;
        }
        view.verification();
    }

    public void validDate(String type, String tel) {
        if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(context, "2131820924!");
            return;
        }
        // Checked only after tel passes. The value must be exactly four characters long: "1234"
        // passes, while "123" or "12345" are rejected. A null value throws here.
        if (type.length() != 4) {
            ToolsUtils.toast(context, "2131820979!");
            return;
        }
        view.codeEntered();

    }

    public void bind(View rootView, String tel, String memberId) {
        Map<String, Object> map = new HashMap<>();

        map.put("tel", tel);
        map.put("memberId", memberId);
        String json= GeneralUtil.encryptParams(map);
        Map<String,Object> map2=new HashMap<>();
        map2.put("parameter",json);

        // No onError override and no dialog. Network failures only reach the base subscriber's
        // stack trace.
        SubscriberRes SubscriberRes = new SubscriberRes<LoginBean>(rootView) {
            @Override
            public void onSuccess(LoginBean deviceBean) {

                view.model(deviceBean);
            }

            @Override
            public void completeDialog() {
            }
        };
        HttpUtils.bind(SubscriberRes, map2);

    }


}
