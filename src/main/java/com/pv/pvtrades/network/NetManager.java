package com.pv.pvtrades.network;

import android.content.Context;

/**
 * Network helper of a screen. The screens (WelcomeActivity, SettingActivity) only create it and
 * call nothing on it, so it holds no state.
 */
public class NetManager {

    public NetManager(Context context) {
    }
}
