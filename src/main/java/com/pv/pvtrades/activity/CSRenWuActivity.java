/*
 * Screen with one promotion item that, when clicked, shows a loading dialog and requests a
 * rewarded video ad, then plays it once it is loaded. A static time guard drops taps that come
 * within a second of the last accepted one, so taps start at most one request per second. The ad
 * listener closes the dialog on the paths that end the wait, and onDestroy closes it if the screen
 * goes away first.
 */
package com.pv.pvtrades.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.mob68.ad.RewardVideoAd;
import com.mob68.ad.listener.IRewardVideoAdListener;
import com.pv.pvtrades.R;
import com.pv.pvtrades.utils.DialogUtils;
import com.pv.pvtrades.widget.MyItemView;

import java.util.HashMap;

public class CSRenWuActivity extends Activity {
    /**
     * Time of the last accepted click in milliseconds; it is static, so every instance of this
     * activity shares it.
     */
    private static long lastClickTime;
    private RewardVideoAd mRVad;
    private DialogUtils loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        MyItemView viewById = (MyItemView) findViewById(R.id.miv_promotion);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastClick()) {
                    return;
                }
                // Each accepted click creates a new dialog, replacing the reference that the ad
                // callbacks and onDestroy use.
                loading = new DialogUtils(CSRenWuActivity.this, R.style.CustomDialog);
                loading.show();
                startVideo();

            }
        });
    }

    /**
     * 是否是快速点击
     *
     * @return
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Rejected clicks do not move lastClickTime. With an accepted click at 0 ms, a click at
        // 600 ms returns true, and a click at 1000 ms returns false because the gap is not below
        // 1000.
        if ((curClickTime - lastClickTime) < 1000) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

    public void startVideo() {
        // A new ad object is made on every call and stored in mRVad, which the success callback
        // reads to check readiness and show the ad.
        mRVad = new RewardVideoAd(this, "YOUR_APP_ID", "YOUR_AD_ID", "YOUR_APP_KEY", new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                printStatusMsg("voide onAdSuccess");
                // If the loaded ad is not ready, the dialog is closed here and a long toast is
                // shown instead of the video.
                if (mRVad.isReady()) {
                    mRVad.showAd();
                } else {
                    loading.dismiss();
                    Toast.makeText(CSRenWuActivity.this, getString(R.string.other_qxiaohou0), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onAdFailed(String s) {
                printStatusMsg("voide onAdFailed");
                // The loading dialog is dismissed on failure, when the ad is not ready, on video
                // error or close, when the landing page opens, and on reward.
                loading.dismiss();
                Toast.makeText(CSRenWuActivity.this, getString(R.string.other_qxhchongshi), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClick(long clickTime) {
                printStatusMsg("voide onAdClick.");
            }

            @Override
            public void onVideoPlayStart() {
                printStatusMsg("voide onVideoPlayStart.");
            }

            @Override
            public void onVideoPlayComplete() {
                printStatusMsg("voide onVideoPlayComplete.");
            }

            @Override
            public void onVideoPlayError(String s) {
                printStatusMsg("voide onAdClick.");
                loading.dismiss();
            }

            @Override
            public void onVideoPlayClose(long playTime) {
                printStatusMsg("voide onVideoPlayClose.");
                loading.dismiss();
            }

            @Override
            public void onAdPreSuccess() {
                printStatusMsg("voide onAdPreSuccess.");
            }

            @Override
            public void onLandingPageOpen() {
                loading.dismiss();
                printStatusMsg("voide onLandingPageOpen.");
            }

            @Override
            public void onLandingPageClose() {
                printStatusMsg("voide onLandingPageClose.");
            }

            @Override
            public void onReward(HashMap<String, String> rewardInfo) {
                printStatusMsg(getString(R.string.voide_spjiangli) + "：" + rewardInfo.toString());
                loading.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // loading stays null until the first accepted click, hence the check.
        if (loading != null) {
            loading.dismiss();
        }
        super.onDestroy();
    }

    private void printStatusMsg(String status) {

    }
}
