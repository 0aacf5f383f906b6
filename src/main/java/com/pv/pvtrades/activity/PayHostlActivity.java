/*
 * Lets the user choose one of three payment options and submit it. initAllMembersView reads an
 * IsKaiBean from the intent extras and shows its note, price and beans price. onViewClicked keeps
 * the checkboxes mutually exclusive, and on bt_ok it calls presenter.pay with a code for the first
 * checked option. The presenter answers through hostlPay: when no online payment is needed, the
 * screen returns RESULT_OK with hostl set to 1 and finishes. mHandler turns pay and auth result
 * messages into toasts, and on status 9000 for a payment it also posts "ok" on EventBus and
 * finishes.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.ConfirmBean;
import com.pv.pvtrades.bean.HostlBean;
import com.pv.pvtrades.bean.IsKaiBean;
import com.pv.pvtrades.pay.AuthResult;
import com.pv.pvtrades.pay.PayResult;
import com.pv.pvtrades.presenter.PayHostlPresenter;
import com.pv.pvtrades.view.HostlView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * HostlView<HostlBean> gives the presenter two callbacks into this screen, model and hostlPay.
 */
public class PayHostlActivity extends ToolBarColorActivity<PayHostlPresenter> implements HostlView<HostlBean> {
    CheckBox mCbWx;
    CheckBox mCbZfb;
    CheckBox mCbYuanDou;
    TextView mTvMoney;
    TextView tvPayDes;
    TextView tvDou;
    private IsKaiBean kaiBean;
    /**
     * These flags decide each box's new state when its own box is clicked; bt_ok reads the
     * checkboxes themselves, not these flags.
     */
    private boolean is_wx=false;
    private boolean is_zfb=false;
    private boolean is_dou=false;
    ImageView ivBack;
    private String mDes;
    private ConfirmBean mBean;
    double total;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
// The intent must carry extras with a serializable IsKaiBean under the key IsKaiBean1, since its
// getters are called right away.
kaiBean= (IsKaiBean) getIntent().getExtras().getSerializable("IsKaiBean1");
        tvPayDes.setText(kaiBean.getIs_kai_note());
        mTvMoney.setText(kaiBean.getIs_kai_price());
        tvDou.setText(kaiBean.getBeans_price());
        // The flags start false, so all three boxes begin unchecked and nothing is paid until one
        // is chosen.
        mCbWx.setChecked(is_wx);
        mCbZfb.setChecked(is_zfb);
        mCbYuanDou.setChecked(is_dou);
    }

    @Override
    public PayHostlPresenter createPresenter() {
        return new PayHostlPresenter(getContext());
    }

    @Override
    protected String provideTitle() {
        return "认证主播";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_hostl_pay;
    }

    @Override
    public void model(HostlBean data) {


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // The order of checks decides the code: WeChat sends 2, Alipay 1 and the third
                // option 3; with no box checked the click does nothing.
                if(mCbWx.isChecked()){//微信支付
                    presenter.pay(rootView,2);
                } else if(mCbZfb.isChecked()){//支付宝支付
                    presenter.pay(rootView,1);
                } else if(mCbYuanDou.isChecked()){//原豆支付
                     presenter.pay(rootView,3);
                }
                break;
            case R.id.cb_wx:
                // The flag, not the box's own toggle, sets the new state, and the other two boxes
                // are cleared so at most one stays checked.
                is_wx=!is_wx;
                mCbWx.setChecked(is_wx);
                mCbZfb.setChecked(false);
                mCbYuanDou.setChecked(false);
                break;
            case R.id.cb_zfb:
                is_zfb=!is_zfb;
                mCbZfb.setChecked(is_zfb);
                mCbWx.setChecked(false);
                mCbYuanDou.setChecked(false);
                break;
            case R.id.cb_yuandou:
                is_dou=!is_dou;
                mCbYuanDou.setChecked(is_dou);
                mCbZfb.setChecked(false);
                mCbWx.setChecked(false);
                break;
        }
    }
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout to be present by this point, because findRequiredView fails on
        // any missing id.
        ButterKnife.bind(this);
    }
    /**
     * These two values are the msg.what codes that mHandler tells apart; any other value falls to
     * the default case and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * A Handler built without a Looper uses the looper of the thread that creates it, here the
     * activity's thread, so its toasts and finishActivity run there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must be a Map<String, String> of the SDK's result fields; any other
                    // type fails at this cast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The "ok" event is posted before the toast and finishActivity, so
                        // subscribers learn of the payment even as this screen closes.
                        EventBus.getDefault().post("ok");

                        Toast.makeText(getContext(),
                                "支付成功", Toast.LENGTH_SHORT).show();
                        finishActivity();
                    } else {
                        Toast.makeText(getContext(), "支付失败",
                                Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Both the success and failure toasts show the auth code, so the code is
                        // visible whatever the outcome.
                        Toast.makeText(getContext(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(),
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Called by the presenter with its answer to pay.
     */
    @Override
    public void hostlPay(HostlBean data) {
        // need_online_pay equal to 1 takes the online branch; any other value is treated as
        // already paid.
        if(data.getNeed_online_pay()==1){//线上支付
            // A null or empty alipay string skips the online step entirely.
            if (!TextUtils.isEmpty(data.getAlipay())) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }else{
            toast("支付成功");
            // The caller, if it started this screen for a result, gets RESULT_OK with extra hostl
            // set to 1 before the screen finishes.
            Intent intent=new Intent();
            intent.putExtra("hostl",1);
            setResult(RESULT_OK,intent);
            finish();

        }

    }
}
