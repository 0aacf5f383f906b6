/*
 * Stand-in for the Alipay identity verification SDK (com.alipay.mobile.android.verify.sdk), a
 * vendor SDK that no Maven registry serves. Written from the app's calls.
 */
package com.alipay.mobile.android.verify.sdk.interfaces;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/** The verification service, as ServiceFactory.build() gives it. */
public interface IService {

    /** Starts a verification with url, certifyId and bizCode; the result goes to callback. */
    void startService(Activity activity, JSONObject params, ICallback callback);

    /** The biz code that the server should use for this device. */
    String getBizCode(Context context);
}
