/*
 * Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), a vendor SDK module that
 * no Maven registry serves. Written from the app's calls: the settings are kept as given.
 */
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

/** Settings of the liveness check. */
public class FaceConfig {

    /**
     * This stub keeps each value in a field with no getter, so nothing reads them and they change
     * no check; the SDK's FaceConfig exposes them to its detector.
     */
    private float blurnessValue;
    private int brightnessValue;
    private boolean checkFaceQuality;
    private int cropFaceValue;
    private int faceDecodeNumberOfThreads;
    private int headPitchValue;
    private int headRollValue;
    private int headYawValue;
    private boolean livenessRandom;
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    private int minFaceSize;
    private float notFaceValue;
    private float occlusionValue;

    public void setBlurnessValue(float value) {
        blurnessValue = value;
    }

    public void setBrightnessValue(int value) {
        brightnessValue = value;
    }

    public void setCheckFaceQuality(boolean check) {
        checkFaceQuality = check;
    }

    public void setCropFaceValue(int value) {
        cropFaceValue = value;
    }

    public void setFaceDecodeNumberOfThreads(int threads) {
        faceDecodeNumberOfThreads = threads;
    }

    public void setHeadPitchValue(int value) {
        headPitchValue = value;
    }

    public void setHeadRollValue(int value) {
        headRollValue = value;
    }

    public void setHeadYawValue(int value) {
        headYawValue = value;
    }

    public void setLivenessRandom(boolean random) {
        livenessRandom = random;
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        livenessTypeList = list;
    }

    public void setMinFaceSize(int size) {
        minFaceSize = size;
    }

    public void setNotFaceValue(float value) {
        notFaceValue = value;
    }

    public void setOcclusionValue(float value) {
        occlusionValue = value;
    }
}
