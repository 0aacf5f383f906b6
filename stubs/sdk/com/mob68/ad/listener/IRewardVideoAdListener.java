/*
 * Stand-in for the mob68 ad SDK (com.mob68.ad), a vendor SDK that no Maven registry serves; it is
 * a client of an ad service. Written from the app's calls.
 */
package com.mob68.ad.listener;

import java.util.HashMap;

/** Events of a rewarded video ad. */
public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdPreSuccess();

    void onAdClick(long time);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(HashMap<String, String> params);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayClose(long time);

    void onVideoPlayError(String msg);
}
