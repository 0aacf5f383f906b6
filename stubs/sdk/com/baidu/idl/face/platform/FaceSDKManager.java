/*
 * Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), a vendor SDK module that
 * no Maven registry serves; its detector is native code for devices with a licence. Written from
 * the app's calls.
 */
package com.baidu.idl.face.platform;

import android.content.Context;

public final class FaceSDKManager {

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /** Takes the licence; there is no detector to load in this build. */
    public void initialize(Context context, String licenseId, String licenseFileName) {
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }
}
