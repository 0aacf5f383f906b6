/*
 * Stand-in for the mob68 ad SDK (com.mob68.ad), a vendor SDK that no Maven registry serves; it is
 * a client of an ad service that can't be had here. Loading never succeeds: the listener is told
 * onAdFailed, no ad is ever ready and no reward is given.
 */
package com.mob68.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mob68.ad.listener.IRewardVideoAdListener;

public class RewardVideoAd {

    private static final String NO_SERVICE = "ad service not available";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IRewardVideoAdListener listener;

    /** Starts loading an ad; the result comes to the listener on the main thread. */
    public RewardVideoAd(Activity activity, String appId, String adId, String appKey,
                         IRewardVideoAdListener listener) {
        this.listener = listener;
        reportFailure();
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
        reportFailure();
    }

    private void reportFailure() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed(NO_SERVICE);
                }
            }
        });
    }
}
