/*
 * Handles the password-reset screen for the phone number and area code read from BaseApp's model
 * when the fragment object is created. Tapping tv_get_code shows a RenJiYanZhengDialog. Its submit
 * callback disables the button and passes area, phone and the entered code to
 * presenter.validphone. verification() then runs a 60-second countdown on that button. Tapping
 * bt_ok reads the code and new password, checks them in validDate and calls presenter.forget;
 * success toasts and finishes the activity. One shared Timer field drives the countdown and is
 * cancelled when the view is destroyed.
 */
package com.pv.pvtrades.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.utils.HttpUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.LoginBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.dialog.RenJiYanZhengDialog;
import com.pv.pvtrades.presenter.RegisterPresenter;
import com.pv.pvtrades.utils.StringUtil;
import com.pv.pvtrades.utils.TextUtil;
import com.pv.pvtrades.view.RegisterView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 找回密码
 */

public class VerifyFragment extends ToolBarFragment<RegisterPresenter> implements RegisterView<List<String>> {
    TextView mTvGetCode;
    EditText mEtVerCode;
    EditText mEtNewPwd;
    /**
     * Read once at construction, so later changes to the model's phone or area are not seen by
     * this fragment.
     */
    private String userPhone = BaseApp.getModel().getUserPhone();
    private String area = BaseApp.getModel().get_area_code();
    /**
     * Filled from string resources in initAllMembersView, before any countdown can use them.
     */
    private String hqyanzhengma = "";
    private String other_mhcxhuoqu = "";
    /**
     * Holds at most one countdown Timer. Every path that stops or replaces it cancels it and sets
     * this field to null first.
     */
    Timer timer = null;
    /**
     * Seconds left. It drops by one each tick and goes back to 60 when it reaches zero or when the
     * view is destroyed.
     */
    private int leftTime = 60; // 倒计时时间
    private RenJiYanZhengDialog renJiYanZhengDialog;
    private String password;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_verify;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    public static VerifyFragment getInstance() {
        return new VerifyFragment();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        hqyanzhengma = getString(R.string.bind_hqyanzhengma);
        other_mhcxhuoqu = getString(R.string.other_mhcxhuoqu);
        //人机验证
        renJiYanZhengDialog = new RenJiYanZhengDialog(getActivity());
        renJiYanZhengDialog.setSubmit(new RenJiYanZhengDialog.Submit() {
            @Override
            public void onSubmit(String code) {
                // Disables tv_get_code before the presenter call so it cannot be tapped again
                // meanwhile.
                mTvGetCode.setEnabled(false);
                if (presenter.validphone(area, userPhone, code) == "0") {
                    mTvGetCode.setEnabled(true);
                }
            }
        });
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());//获取验证码
    }

    public void onViewClicked(View view) {
        String code = "";
        switch (view.getId()) {
            case R.id.tv_get_code:
                renJiYanZhengDialog.showDialog();
                break;
            case R.id.bt_ok:
                // Both inputs are trimmed, so " 123456 " is checked as 123456 and passes the
                // six-character rule in validDate.
                code = mEtVerCode.getText().toString().trim();
                password = mEtNewPwd.getText().toString().trim();
                // Only an empty code is caught here; its length and the password are checked in
                // validDate.
                if (TextUtils.isEmpty(code)) {
                    toast(getString(R.string.bind_qsryanzhengma));
                    return;
                }
                validDate(code, area, userPhone, password);

                break;
        }
    }

    @Override
    public void validDateSuccess() {

    }

    public void validDate(String phoneCode, String country_code, String number, String password) {
        // Checks run in order and stop at the first failure with a toast. The order is phone, then
        // a code of exactly 6 characters (5 or 7 fails), then an empty password, then TextUtil's
        // length rule.
        if (StringUtil.isEmpty(number)) {
            toast(getString(R.string.bind_sjhbnweikong) + "!");
            return;
        }
        if (phoneCode.length() != 6) {
            toast(getString(R.string.bind_yzmgswuxiao) + "!");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            toast(getString(R.string.bind_mmbnweikong) + "!");
            return;
        }
        if (!TextUtil.isPasswordLengthLegal(password)) {
            toast(getString(R.string.bind_shuoming08));
            return;
        }
        // The password is passed in both of the last two argument slots.
        presenter.forget(rootView, country_code, number, phoneCode, password, password);//修改密码
    }

    @Override
    public void successData(LoginBean loginBean) {
    }

    @Override
    public void token(TokenBean loginBean) {
    }

    @Override
    public void verification() {
        // Enters the countdown state: disables the button and starts the one-second ticks.
        showCheckCodeEnable(false, mTvGetCode);
    }

    @Override
    public void success(List<String> loginBean) {//修改密码
        toast(getString(R.string.bind_xgchenggong));
        finishActivity();
    }


    /**
     * 根据是否可以重发验证码，更新相关的view
     *
     * @param enabledFlg true：可以发送验证码的状态, false:处于倒计时中
     * @param tv         上面的text view对象
     */
    public void showCheckCodeEnable(boolean enabledFlg, TextView tv) {
        // Both branches cancel any running timer first, so switching state never leaves two timers
        // ticking. The enabled branch restores the label; the disabled branch starts a new
        // countdown.
        tv.setEnabled(enabledFlg);
        if (enabledFlg) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            tv.setText(hqyanzhengma);//获取验证码
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            updateTimeView(tv);
        }
    }

    /**
     * 更新倒计时时间显示
     */
    public void updateTimeView(final TextView tv) {
        // Each tick moves to the UI thread before touching leftTime or the view. Starting from 60,
        // the first tick shows 59 after one second. The tick that reaches 0 resets to 60 and calls
        // showCheckCodeEnable(true), which cancels this timer.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        leftTime--;
                        if (tv == null) return;
                        if (leftTime <= 0) {
                            leftTime = 60;
                            showCheckCodeEnable(true, tv);
                            tv.setText(hqyanzhengma);
                        } else {
                            tv.setText(leftTime + "" + other_mhcxhuoqu);
                        }
                    }
                });
            }
        };

        // Schedules only when no timer exists. showCheckCodeEnable clears the field before calling
        // here, so every call from there starts a new timer.
        if (timer == null) {
            timer = new Timer();
            // First tick after one second, then one every second.
            timer.schedule(task, 1000, 1000);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks and resets the counter before the views go away, so the next view starts
        // from 60 with no old timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        leftTime = 60;
        super.onDestroyView();
    }

    protected void updateUIPostAsyncTask() {

    }
}
