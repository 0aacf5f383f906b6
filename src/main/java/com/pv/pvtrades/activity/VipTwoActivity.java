/*
 * Screen for paying an upgrade for the record named by the recordId extra. During setup it asks
 * PayPresenter.about for pricing, which comes back through success and fills both price labels.
 * The user picks WeChat or Alipay with two CheckBoxes that onViewClicked keeps mutually exclusive,
 * and the confirm button calls presenter.upgrade with a method code. A main-thread Handler turns
 * payment and authorization SDK results into toasts; on a successful payment it also updates the
 * app model, broadcasts over EventBus and closes the screen.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.AboutBean;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.pay.AuthResult;
import com.pv.pvtrades.pay.PayResult;
import com.pv.pvtrades.presenter.PayPresenter;
import com.pv.pvtrades.view.AboutView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VipTwoActivity extends ToolBarColorActivity<PayPresenter> implements AboutView<PayBean> {
    TextView mTvWeibi;
    TextView mTvMoney;
    CheckBox mIvWx;
    CheckBox mIvZfb;
    private String mRecordId;


    @Override
    protected String provideTitle() {
        return getString(R.string.menu_wdtuiguang);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.about(rootView);
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, since getExtras returns null otherwise and this
        // line throws. A missing recordId key leaves mRecordId null, and that null is later passed
        // to upgrade.
        mRecordId = extras.getString("recordId");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_vip_two;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(getContext());
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wx:
                // Setting both states explicitly keeps one box checked, even when the user taps a
                // box that is already checked, which would otherwise toggle it off.
                mIvWx.setChecked(true);
                mIvZfb.setChecked(false);
                break;
            case R.id.iv_zfb:
                mIvWx.setChecked(false);
                mIvZfb.setChecked(true);
                break;
            case R.id.bt_ok:
                mTvMoney.getText().toString().trim();
                // If neither box is checked, no upgrade request is sent.
                if (mIvWx.isChecked()) {
                    //微信支付
                    presenter.upgrade(rootView, mRecordId, 2);
                } else if (mIvZfb.isChecked()) {
                    //支付宝支付
                    presenter.upgrade(rootView, mRecordId, 1);
                }
                break;
        }
    }

    @Override
    public void model(PayBean payBean) {

    }

    @Override
    public void success(AboutBean bean) {
        // Both labels show tui_price. Concatenating with an empty string turns the value into
        // text, which matters if it is numeric, because setText(int) would treat it as a string
        // resource id.
        mTvMoney.setText("" + bean.tui_price);
        mTvWeibi.setText("" + bean.tui_price);

    }

    /**
     * Values of Message.what that choose the branch in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * A Handler built with no Looper argument binds to the thread that constructs the activity,
     * the main thread, so the toasts and finishActivity in handleMessage run on the UI thread.
     * msg.obj must be a Map<String, String> of SDK result fields.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), getString(R.string.shopping_zfchenggong), Toast.LENGTH_SHORT).show();
                        // On success the shared app model gets type 2, and a plain "ok" String is
                        // posted so any EventBus subscriber taking a String event is notified
                        // before this screen closes.
                        BaseApp.getModel().setType(2);
                        EventBus.getDefault().post("ok");
                        finishActivity();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.shopping_zfshibai), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus,
                            "9000")
                            && TextUtils.equals(
                            authResult.getResultCode(), "200")) {
                        // The auth code is appended to the toast in both branches.
                        Toast.makeText(getContext(),
                                getString(R.string.shopping_sqchenggong)
                                        + "\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(),
                                getString(R.string.shopping_sqshibai) + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


}
