/*
 * Status screen shown while teenager mode is on. The "back" extra picks one of two modes. When it
 * is true, the back icon is hidden and the back key is swallowed, so the user must act through the
 * buttons. When it is false, a RegEvent is posted on open. The three buttons open the close-mode,
 * change-password and forgot-password screens. The activity registers with the default EventBus
 * when it opens and closes itself when a FinishBean with message "finish" arrives.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.FinishBean;
import com.pv.pvtrades.bean.RegEvent;
import com.pv.pvtrades.presenter.TeenagerPresenter;
import com.pv.pvtrades.view.base.EntityView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 青少年模式已开启界面
 */

public class TeenagerOpenActivity extends ToolBarColorActivity<TeenagerPresenter> implements EntityView<List<String>> {

    ImageView mIvBack;
    /**
     * Taken from the "back" extra. It controls both the visibility of the back icon and whether
     * onKeyDown swallows the back key.
     */
    private boolean mBack;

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
        return R.layout.activity_teenager_open;
    }

    @Override
    public TeenagerPresenter createPresenter() {
        return new TeenagerPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Bundle bundle = getIntent().getExtras();
        // Registered here and unregistered in onDestroy, so the finish event can close this screen
        // from anywhere while it is alive.
        EventBus.getDefault().register(this);
        mBack = bundle.getBoolean("back");
        if (mBack) {
            mIvBack.setVisibility(View.GONE);
        } else {
            // Posted only in the non-locked mode.
            EventBus.getDefault().post(new RegEvent("teenager", "1"));
        }
    }

    /**
     * Other FinishBean messages are ignored.
     */
    @Subscribe
    public void event(FinishBean bean) {
        if (bean.getMsg().equals("finish")) {
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close: // 关闭
                startActivity(TeenagerPwdCloseActivity.class);
                break;
            case R.id.btn_change: // 更改密码
                startActivity(TeenagerPwdChangeActivity.class);
                break;
            case R.id.btn_forget: // 忘记密码
                startActivity(TeenagerPwdForgetActivity.class);
                break;
        }
    }

    /**
     * Nothing is done with presenter results.
     */
    @Override
    public void model(List<String> mainBean) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means the default back handling never runs, so the
        // screen stays open. Any other key, or back when mBack is false, behaves as usual.
        if (KeyEvent.KEYCODE_BACK == keyCode && mBack) { // 禁止返回
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered guard keeps unregister from being called when registration never
        // happened, for example if initAllMembersView failed before reaching it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
