/*
 * Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), a vendor SDK module that
 * no Maven registry serves. Written from the app's calls.
 */
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public final class Base64Utils {

    private Base64Utils() {
    }

    /** Decodes Base64 text; flags are android.util.Base64 flags. */
    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
