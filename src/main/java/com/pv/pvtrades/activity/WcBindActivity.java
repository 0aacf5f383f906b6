/*
 * Screen for binding a WeChat account. onResume loads the user through MyPresenter.my, and model
 * shows expend_money. The bind button validates the typed account and then calls wechatLogin. A
 * WechatEvent arriving over EventBus carries the login reply; its openid goes with the stored
 * account to presenter.change, and success then toasts and closes the screen.
 */
package com.pv.pvtrades.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.events.WechatEvent;
import com.pv.pvtrades.presenter.MyPresenter;
import com.pv.pvtrades.view.ChangeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class WcBindActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {
    TextView mTvMoney;
    EditText mEtAccount;
    EditText mEtName;
    private MyBean mBean;
    private String mAccount;

    @Override
    protected String provideTitle() {
        return "绑定微信";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Registration must happen before any WechatEvent is posted, or the reply is missed.
        // onDestroy removes it so a destroyed activity is not kept as a subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wc_bind;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.my(rootView);
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    public void success(MyBean bean) {
        toast("绑定成功");
        finish();
    }

    @Override
    public void model(MyBean bean) {
        mBean = bean;
        mTvMoney.setText(mBean.expend_money);
    }

    public void onViewClicked() {
        // The trimmed account is stored in mAccount because Event reads it later. A click must
        // therefore come before the event, or null is sent as the account.
        mAccount = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(mAccount)) {
            toast("微信账号不能为空");
            return;
        }
        wechatLogin();
    }

    private void wechatLogin() {
        Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void Event(WechatEvent event) {
        Response<String> message = event.getMessage();
        String openid = null;
        try {
            // getString throws JSONException when nickname, headimgurl or openid is absent, so any
            // missing key skips the bind request entirely.
            JSONObject json = new JSONObject(message.body().toString());
            String nickname = json.getString("nickname");//用户名
            String headimgurl = json.getString("headimgurl");//头像
            openid = json.getString("openid");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        presenter.setWeixin(mAccount);
        presenter.setOpenid_wx(openid);
        presenter.change(rootView);
    }

    @Override
    public void version(TokenBean token) {

    }

    @Override
    public void focus(List<String> list) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
