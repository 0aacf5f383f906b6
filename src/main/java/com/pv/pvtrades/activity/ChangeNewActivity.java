/*
 * Lets the user enter a new phone number, ask for a verification code for it and then submit the
 * change. onViewClicked reads and checks the input; get-code calls presenter.validphone, and
 * confirm goes through updateUIPostAsyncTask to presenter.changeTel. The RegisterView callbacks
 * finish the flow. verification disables the get-code label and starts a one-second countdown.
 * success writes mPhone into the app model and closes the screen. The timer field is shared by the
 * countdown methods and onDestroy, which cancels it.
 */
package com.pv.pvtrades.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarActivity;
import com.pv.pvtrades.bean.LoginBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.presenter.RegisterPresenter;
import com.pv.pvtrades.view.RegisterView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChangeNewActivity extends ToolBarActivity<RegisterPresenter> implements
        RegisterView<List<String>> {


    EditText mEtTel;
    EditText mEtVerCode;
    TextView mTvGetCode;

    private String mPhone;

    /**
     * Label text shown on the get-code label whenever the countdown is not running.
     */
    private String hqyanzhengma = "";
    /**
     * Suffix shown after the remaining seconds during the countdown, so the label reads 59
     * followed by this text on the first tick.
     */
    private String other_mhcxhuoqu = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_new;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_bgshoujihao);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Read here rather than in the field initialisers because getString needs the activity's
        // resources.
        hqyanzhengma = getString(R.string.bind_hqyanzhengma);
        other_mhcxhuoqu = getString(R.string.other_mhcxhuoqu);
    }

    /**
     * Sends mPhone as captured by the last click, not the field's current text, with the code
     * sent to it.
     */
    protected void updateUIPostAsyncTask() {
        presenter.changeTel(rootView,mPhone, mEtVerCode.getText().toString().trim());
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Trimmed before the check, so a number made only of spaces counts as empty and no
                // request is sent.
                mPhone = mEtTel.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    toast(getString(R.string.adds_qsrsjhaoma));
                    return;
                }
                // The code is sent to the new number; the countdown starts with the request.
                presenter.validphone(BaseApp.getModel().get_area_code(), mPhone, "");
                break;
            case R.id.bt_ok:
                // mPhone is read again here, so the number sent and later saved by success is
                // whatever the field holds when confirm is pressed.
                mPhone = mEtTel.getText().toString().trim();
                String code = mEtVerCode.getText().toString().trim();
                // Only the code is checked on this path before changeTel is called.
                if (TextUtils.isEmpty(code)) {
                    toast(getString(R.string.bind_qsryanzhengma));
                    return;
                }
                updateUIPostAsyncTask();
                break;
        }
    }

    @Override
    public void verification() {
        // Passing false disables the label and starts a fresh countdown.
        showCheckCodeEnable(false, mTvGetCode);
    }

    @Override
    public void validDateSuccess() {

    }

    @Override
    public void success(List<String> data) {
        // Saves the number into the shared app model so later reads of the user's phone see the
        // new value, then closes this screen.
        toast(getString(R.string.bind_xgchenggong));
        BaseApp.getModel().setUserPhone(mPhone);
        finish();
    }

    @Override
    public void successData(LoginBean data) {

    }

    @Override
    public void token(TokenBean data) {

    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so it no longer posts label updates to a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * A null value means no countdown is running; showCheckCodeEnable and updateTimeView rely on
     * this to avoid starting a second timer.
     */
    Timer timer = null;
    /**
     * Seconds left in the countdown; it is set back to 60 when it reaches zero.
     */
    private int leftTime = 60;

    /**
     * Both branches cancel any running timer first. true then restores the get-code text; false
     * starts a new countdown. Repeated calls therefore leave at most one timer.
     */
    public void showCheckCodeEnable(boolean enable, final TextView tv) {
        tv.setEnabled(enable);
        if (enable) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            tv.setText(hqyanzhengma);
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            updateTimeView(tv);
        }
    }

    public void updateTimeView(final TextView tv) {
        // The task runs on the Timer's own thread. Its body is posted to the UI thread because
        // views may only be changed there, and this also keeps every change to leftTime on one
        // thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        leftTime--;
                        if (tv == null) {
                            return;
                        }
                        // From 60, the first tick after one second shows 59 and each later tick
                        // shows one less. The 60th tick reaches 0, resets leftTime to 60 and calls
                        // showCheckCodeEnable(true), which cancels this timer and re-enables the
                        // label.
                        if (leftTime <= 0) {
                            leftTime = 60;
                            showCheckCodeEnable(true, tv);
                            tv.setText(hqyanzhengma);
                        } else {
                            tv.setText(leftTime + other_mhcxhuoqu);
                        }
                    }
                });
            }
        };
        // The task is scheduled only when no timer exists. The first tick comes after one second
        // and the next ones every second after that.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(task, 1000, 1000);
        }
    }
}
