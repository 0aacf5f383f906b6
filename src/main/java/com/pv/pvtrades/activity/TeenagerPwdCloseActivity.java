/*
 * Screen that takes a single password and sends it to TeenagerPresenter as operation 8. On success
 * it announces the change on the default EventBus and closes.
 */
package com.pv.pvtrades.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.FinishBean;
import com.pv.pvtrades.bean.RegEvent;
import com.pv.pvtrades.presenter.TeenagerPresenter;
import com.pv.pvtrades.view.base.EntityView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeenagerPwdCloseActivity extends ToolBarColorActivity<TeenagerPresenter> implements EntityView<List<String>> {
    EditText mEtPwd;


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_teenager_pwd_close;
    }

    @Override
    public TeenagerPresenter createPresenter() {
        return new TeenagerPresenter(getContext());
    }

    /**
     * An empty entry after trimming is rejected with a toast. Otherwise the request goes out and
     * the screen waits for model.
     */
    public void onViewClicked() {
        String pwd = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            toast(getString(R.string.bind_mmbnweikong));
            return;
        }
        presenter.teenager(rootView, pwd, 8, null, null);
    }

    @Override
    public void model(List<String> data) {
        // Posts a RegEvent with the values teenager and 0, then a FinishBean, in that order, to
        // any subscribers on the default bus before this screen finishes.
        EventBus.getDefault().post(new RegEvent("teenager", "0"));
        EventBus.getDefault().post(new FinishBean("finish"));
        finish();
    }
}
