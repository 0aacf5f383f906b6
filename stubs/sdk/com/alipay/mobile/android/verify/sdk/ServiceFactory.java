/*
 * Stand-in for the Alipay identity verification SDK (com.alipay.mobile.android.verify.sdk), a
 * vendor SDK that no Maven registry serves; verification is a service of Alipay that can't be had
 * here. Nothing is verified: startService answers that the user left the verification.
 */
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

public final class ServiceFactory {

    /** Alipay's status for a verification the user left. */
    private static final String STATUS_CANCELLED = "6001";
    /** The biz code for verification without the Alipay app. */
    private static final String BIZ_CODE_SDK = "FACE_SDK";

    private ServiceFactory() {
    }

    public static IService build() {
        return new IService() {
            @Override
            public void startService(Activity activity, JSONObject params, final ICallback callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> response = new HashMap<>();
                        response.put("resultStatus", STATUS_CANCELLED);
                        callback.onResponse(response);
                    }
                });
            }

            @Override
            public String getBizCode(Context context) {
                return BIZ_CODE_SDK;
            }
        };
    }
}
