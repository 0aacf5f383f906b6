/*
 * Stand-in for PictureSelector 2.2 (com.github.LuckSiege.PictureSelector), not served in a fitting
 * form: the served io.github.lucksiege builds are androidx and lack members the app calls.
 * Written from the app's calls.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

/**
 * The picker's options. The ones PictureSelectorActivity acts on are kept in the Intent; the
 * preview, zoom, crop-frame and recording options are accepted for the builder chain only, since
 * the stand-in picker has no preview, crop or recording screens.
 */
public class PictureSelectionModel {

    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_MIME_TYPE = "mimeType";
    static final String EXTRA_MAX = "maxSelectNum";
    static final String EXTRA_MIN = "minSelectNum";
    static final String EXTRA_SPAN = "imageSpanCount";
    static final String EXTRA_MODE = "selectionMode";
    static final String EXTRA_SHOW_CAMERA = "isCamera";
    static final String EXTRA_SIZE_MULTIPLIER = "sizeMultiplier";
    static final String EXTRA_CAMERA_PATH = "outputCameraPath";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_QUALITY = "compressQuality";
    static final String EXTRA_VIDEO_MAX = "videoMaxSecond";
    static final String EXTRA_VIDEO_MIN = "videoMinSecond";

    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, boolean camera, int mimeType) {
        this.selector = selector;
        this.intent = new Intent(selector.activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_CAMERA, camera);
        intent.putExtra(EXTRA_MIME_TYPE, mimeType);
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(EXTRA_MAX, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        intent.putExtra(EXTRA_MIN, min);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int columns) {
        intent.putExtra(EXTRA_SPAN, columns);
        return this;
    }

    /** PictureConfig.SINGLE returns on the first tap; MULTIPLE returns on the done button. */
    public PictureSelectionModel selectionMode(int mode) {
        intent.putExtra(EXTRA_MODE, mode);
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    /** Shows a camera button in the gallery. */
    public PictureSelectionModel isCamera(boolean show) {
        intent.putExtra(EXTRA_SHOW_CAMERA, show);
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoom) {
        return this;
    }

    /** Thumbnail size as a fraction of the cell. */
    public PictureSelectionModel sizeMultiplier(float multiplier) {
        intent.putExtra(EXTRA_SIZE_MULTIPLIER, multiplier);
        return this;
    }

    /** Folder name for photos taken with the camera. */
    public PictureSelectionModel setOutputCameraPath(String path) {
        intent.putExtra(EXTRA_CAMERA_PATH, path);
        return this;
    }

    /** Accepted for the chain; the stand-in has no crop screen, so no cut path is made. */
    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    /** Makes a JPEG copy of each chosen image, given by LocalMedia.getCompressPath(). */
    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(EXTRA_COMPRESS, compress);
        return this;
    }

    /** JPEG quality (0-100) of the compressed copies. */
    public PictureSelectionModel cropCompressQuality(int quality) {
        intent.putExtra(EXTRA_QUALITY, quality);
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean drag) {
        return this;
    }

    /** Videos longer than this many seconds are not listed. */
    public PictureSelectionModel videoMaxSecond(int seconds) {
        intent.putExtra(EXTRA_VIDEO_MAX, seconds);
        return this;
    }

    /** Videos shorter than this many seconds are not listed. */
    public PictureSelectionModel videoMinSecond(int seconds) {
        intent.putExtra(EXTRA_VIDEO_MIN, seconds);
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    /** Starts the picker; the result comes to onActivityResult with this request code. */
    public void forResult(int requestCode) {
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            selector.activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The same as forResult. */
    public void forResults(int requestCode) {
        forResult(requestCode);
    }
}
