package com.pv.pvtrades.base;

import android.widget.TextView;

import com.pv.pvtrades.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description: 带短信验证码倒计时的标题栏基类Activity
 * Adds the 60 s countdown of a "get code" button: showCheckCodeEnable(false, tv) disables the
 * button and counts down on it once a second; at zero (or with true) the button is enabled again
 * and reads "get code". updateUIPostAsyncTask is the subclass's step after the code is verified.
 */
public abstract class ToolBarSmsActivity<P extends BasePresenter> extends ToolBarActivity<P> {

    /**
     * At most one countdown runs; leftTime is the seconds left of it.
     */
    private Timer timer = null;
    private int leftTime = 60;

    /**
     * 根据是否可以重发验证码，更新相关的view
     *
     * @param enable true：可以发送验证码的状态, false:处于倒计时中
     * @param tv     the "get code" button
     */
    public void showCheckCodeEnable(boolean enable, TextView tv) {
        tv.setEnabled(enable);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (enable) {
            tv.setText(getString(R.string.bind_hqyanzhengma));
        } else {
            leftTime = 60;
            updateTimeView(tv);
        }
    }

    /**
     * 更新倒计时时间显示. The Timer ticks on its own thread; the counter and the view change on the
     * UI thread.
     */
    private void updateTimeView(final TextView tv) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        leftTime--;
                        if (leftTime <= 0) {
                            leftTime = 60;
                            showCheckCodeEnable(true, tv);
                        } else {
                            tv.setText(leftTime + getString(R.string.other_mhcxhuoqu));
                        }
                    }
                });
            }
        };
        timer = new Timer();
        timer.schedule(task, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Called once the entered code passed the screen's checks: runs the screen's step.
     */
    @Override
    public void codeEntered() {
        updateUIPostAsyncTask();
    }

    /**
     * Runs the screen's action once its SMS code has been verified.
     */
    protected abstract void updateUIPostAsyncTask();
}
