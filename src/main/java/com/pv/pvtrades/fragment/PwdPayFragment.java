/*
 * Lets the user change the payment password by typing the old and new one. The confirm button calls
 * onViewClicked, which rejects empty input and then calls pwdPayChange. That method puts the
 * member id and both passwords in a map, encrypts the map into one "parameter" value and posts it
 * through HttpUtils.pwdPayChange. On success it shows a toast and closes the hosting activity.
 */
package com.pv.pvtrades.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.presenter.PwdChangePresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.EntityView;

import java.util.HashMap;
import java.util.List;

public class PwdPayFragment extends ToolBarFragment<PwdChangePresenter> implements EntityView<List<String>> {

    /**
     * Set in bind of the view binder and set back to null in unbind, so it is only usable while
     * the view is bound.
     */
    EditText mEtPwd;
    EditText mEtNewPwd;

    public static PwdPayFragment getInstance() {
        return new PwdPayFragment();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_pwd;
    }

    @Override
    public PwdChangePresenter createPresenter() {
        return new PwdChangePresenter();
    }

    @Override
    public void model(List<String> list) {
        // Gives the same result as the success callback in pwdPayChange: a success toast, then the
        // hosting activity is closed.
        toast(getString(R.string.bind_xgchenggong));
        finishActivity();
    }

    /**
     * Run when bt_ok is clicked, through the binder's listener. Both values are trimmed, so input
     * of only spaces counts as empty. The old password is checked first, so only one toast is
     * shown.
     */
    public void onViewClicked() {
        String pwd = mEtPwd.getText().toString().trim();
        String new_pwd = mEtNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            toast(getString(R.string.bind_jmmbnweikong));
            return;
        }
        if (TextUtils.isEmpty(new_pwd)) {
            toast(getString(R.string.bind_xmmbnweikong));
            return;
        }
        pwdPayChange(rootView,pwd,new_pwd);
    }
    public void pwdPayChange(View view,String old_password,String new_password){

        // The server gets none of these keys in plain form; the whole map is encrypted into the
        // single "parameter" field below.
        HashMap<String,Object>exa= new HashMap<>();
        exa.put("memberId", BaseApp.getModel().getIds());
        exa.put("old_password",old_password);
        exa.put("new_password",new_password);
        String encrypParams= GeneralUtil.encryptParams(exa);
        HashMap<String, Object> param = new HashMap<>();
        param.put("parameter",encrypParams);
        HttpUtils.pwdPayChange(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> store) {
                toast(getString(R.string.bind_xgchenggong));
                finishActivity();
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                // Leaves error handling to SubscriberRes; no toast here and the screen stays open.
                super.onError(e);

            }
        },param);
    }
}
