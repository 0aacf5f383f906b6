/*
 * Screen for claiming a benefit. The user picks a card type with two radio buttons, picks a
 * payment method by tapping one of two rows, fills in name, phone and address, and submits. On
 * setup it registers with EventBus, fetches the two hint texts from the server, and swaps tv_hint
 * when the radio choice changes. toPay checks the three fields, then toTiJiao sends an encrypted
 * request. Completion comes either as an "ok" EventBus string or as a pay result on mHandler, and
 * both open a success screen chosen by rb1 and then finish this activity.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.FuLiJiChuBean;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.pay.AuthResult;
import com.pv.pvtrades.pay.PayResult;
import com.pv.pvtrades.utils.GeneralUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 领取福利
 */
public class FuLiActivity extends ToolBarColorActivity {


    LinearLayout mLlWx;
    LinearLayout mLlZfb;
    RadioGroup rg;
    TextView tv_hint;
    RadioButton rb1;
    EditText et_name;
    EditText et_phone;
    EditText et_address;
    /**
     * True when the Zfb row is selected. It starts false, so Wx is the default, and toTiJiao sends
     * it as pay_method 1 for Zfb or 2 for Wx.
     */
    private boolean is_zfb=false;
    /**
     * Values of msg.what that let mHandler tell a pay result from an auth result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Both hints stay null until toJiChu succeeds, so a radio change before then leaves tv_hint
     * with no hint text.
     */
    private String shouJiHint;//手机点卡
    private String jiYouHint;//加油卡

    @Override
    protected String provideTitle() {
        return getString(R.string.other_lqfuli);
    }

    /**
     * Receives every String posted on the default EventBus, but only "ok" acts. If rb1 is checked
     * it opens FuLiSuccessActivity, otherwise PaySuccessActivity, then this screen closes.
     */
    @Subscribe
    public void event(String msg) {
        if ("ok".equals(msg)) {
            if (rb1.isChecked()) {
                startActivity(new Intent(this, FuLiSuccessActivity.class));
            } else {
                startActivity(new Intent(this, PaySuccessActivity.class));
            }
            finishActivity();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard skips unregistering when initAllMembersView never registered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Registration has to happen before any "ok" is posted, or event() never sees it.
        EventBus.getDefault().register(this);
        toJiChu();
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        tv_hint.setText(shouJiHint);
                        break;
                    case R.id.rb2:
                        tv_hint.setText(jiYouHint);
                        break;
                }
            }
        });


        // With is_zfb at its initial false, the Wx row gets weibizhifubao2. That is the same look
        // onViewClicked gives a selected row.
        if (is_zfb) {
            mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
            mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
        } else {
            mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
            mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fuli;
    }

    /**
     * Puts memberId in a map, encrypts it into one string with GeneralUtil.encryptParams and sends
     * it as the single "parameter" entry. toTiJiao builds its request the same way.
     */
    public void toJiChu(){
        Map requestMap=new HashMap<>();
        requestMap.put("memberId", BaseApp.getModel().getIds());
        String parameter = GeneralUtil.encryptParams(requestMap);
        Map<String,Object> param=new HashMap<>();
        param.put("parameter", parameter);
        HttpUtils.fuLiJiChu(new SubscriberRes<FuLiJiChuBean>(rootView) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(FuLiJiChuBean mBean) {
                // Stores both hints for the radio listener, then shows the oil-card hint, the rb2
                // text, without checking which button is currently selected.
                shouJiHint=mBean.card_price;
                jiYouHint=mBean.oil_price;
                tv_hint.setText(jiYouHint);

            }
        },param);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Records the chosen payment row in is_zfb and swaps the backgrounds, so the selected row
     * shows weibizhifubao2 and the other shows weibizhifubao. Other ids change nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                is_zfb = false;
                mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));

                break;
            case R.id.ll_zfb:
                is_zfb = true;
                mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                break;
        }
    }

    /**
     * Checks name, phone and address in that order after trimming. It toasts for the first empty
     * one and stops, and a value of only spaces counts as empty. Only when all three have text
     * does it submit.
     */
    public void toPay(){
        if (TextUtils.isEmpty(et_name.getText().toString().trim())){
            toast(getString(R.string.bind_qsrxingming));
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())){
            toast(getString(R.string.adds_qsrsjhaoma));
            return;
        }
        if (TextUtils.isEmpty(et_address.getText().toString().trim())){
            toast(getString(R.string.adds_qsrxxdizhi));
            return;
        }
        toTiJiao();
    }

/**
 * Created during construction with the current thread's looper, so results are handled on the UI
 * thread, where the toasts and startActivity calls run.
 */
private Handler mHandler = new Handler() {
    @Override
    @SuppressWarnings("unused")
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                // msg.obj must be a Map<String, String>, otherwise this cast throws
                // ClassCastException.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(getContext(), getString(R.string.shopping_zfchenggong), Toast.LENGTH_SHORT).show();
                    // Same destination choice as event(), so both completion paths end on the same
                    // screen.
                    if (rb1.isChecked()) {
                        startActivity(new Intent(FuLiActivity.this, FuLiSuccessActivity.class));
                    } else {
                        startActivity(new Intent(FuLiActivity.this, PaySuccessActivity.class));
                    }
                    finishActivity();
                } else {
                    Toast.makeText(getContext(), getString(R.string.shopping_zfshibai), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // An auth result only shows a toast with the auth code. It neither opens another
            // screen nor finishes this one.
            case SDK_AUTH_FLAG: {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    Toast.makeText(getContext(),
                            getString(R.string.shopping_sqchenggong) + "\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // 其他状态值则为授权失败
                    Toast.makeText(getContext(),
                            getString(R.string.shopping_sqshibai) + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                }
            }

            default:
                break;
        }
    }
};

    /**
     * type is "1" when rb1 is checked and "2" otherwise, while pay_method is the integer 1 for Zfb
     * and 2 for Wx. For example, rb1 with the Wx row chosen sends type "1" and pay_method 2. The
     * fields are trimmed again here, so the values sent match what toPay checked.
     */
    public void toTiJiao(){
        Map requestMap=new HashMap<>();
        requestMap.put("memberId", BaseApp.getModel().getIds());
        if (rb1.isChecked()){
            requestMap.put("type", "1");
        }else {
            requestMap.put("type", "2");
        }
        requestMap.put("pay_method", is_zfb?1:2);
        requestMap.put("name", et_name.getText().toString().trim());
        requestMap.put("mobile", et_phone.getText().toString().trim());
        requestMap.put("address", et_address.getText().toString().trim());
        String parameter = GeneralUtil.encryptParams(requestMap);
        Map<String,Object> param=new HashMap<>();
        param.put("parameter", parameter);
        HttpUtils.tiJiaoFuLi(new SubscriberRes<PayBean>(rootView) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(final PayBean mBean) {
                // Acts only when the response carries a non-empty alipay value. A null or empty
                // one leaves the screen as it is with no message.
                if(!TextUtils.isEmpty(mBean.alipay)){
                    final Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }

            }
        },param);
    }
}
