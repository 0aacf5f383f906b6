/*
 * Stand-in for the Alipay identity verification SDK (com.alipay.mobile.android.verify.sdk), a
 * vendor SDK that no Maven registry serves. Written from the app's calls.
 */
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

/** Told the verification's result; "resultStatus" is "9001" only for a finished verification. */
public interface ICallback {
    void onResponse(Map<String, String> response);
}
