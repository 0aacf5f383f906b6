/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

/** Camera choice and preview size for {@link PLShortVideoRecorder#prepare}. */
public class PLCameraSetting {

    public enum CAMERA_FACING_ID {
        CAMERA_FACING_BACK,
        CAMERA_FACING_FRONT
    }

    /** Long side to short side of the preview. */
    public enum CAMERA_PREVIEW_SIZE_RATIO {
        RATIO_16_9(16, 9);

        final int longSide;
        final int shortSide;

        CAMERA_PREVIEW_SIZE_RATIO(int longSide, int shortSide) {
            this.longSide = longSide;
            this.shortSide = shortSide;
        }
    }

    /** Short side of the preview in pixels. */
    public enum CAMERA_PREVIEW_SIZE_LEVEL {
        PREVIEW_SIZE_LEVEL_1080P(1080);

        final int pixels;

        CAMERA_PREVIEW_SIZE_LEVEL(int pixels) {
            this.pixels = pixels;
        }
    }

    private CAMERA_FACING_ID mCameraId = CAMERA_FACING_ID.CAMERA_FACING_BACK;
    private CAMERA_PREVIEW_SIZE_RATIO mRatio = CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9;
    private CAMERA_PREVIEW_SIZE_LEVEL mLevel = CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1080P;

    public PLCameraSetting setCameraId(CAMERA_FACING_ID cameraId) {
        mCameraId = cameraId;
        return this;
    }

    CAMERA_FACING_ID getCameraId() {
        return mCameraId;
    }

    public PLCameraSetting setCameraPreviewSizeRatio(CAMERA_PREVIEW_SIZE_RATIO ratio) {
        mRatio = ratio;
        return this;
    }

    public PLCameraSetting setCameraPreviewSizeLevel(CAMERA_PREVIEW_SIZE_LEVEL level) {
        mLevel = level;
        return this;
    }

    /** Portrait preview width: the short side. */
    int getPreviewWidth() {
        return mLevel.pixels;
    }

    /** Portrait preview height: the long side for the ratio, rounded to an even number. */
    int getPreviewHeight() {
        return (mLevel.pixels * mRatio.longSide / mRatio.shortSide) & ~1;
    }
}
