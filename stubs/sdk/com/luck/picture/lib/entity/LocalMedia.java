/*
 * Stand-in for PictureSelector 2.2 (com.github.LuckSiege.PictureSelector), not served in a fitting
 * form: the served io.github.lucksiege builds are androidx and lack members the app calls.
 * Written from the app's calls.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One chosen image or video. */
public class LocalMedia implements Serializable {

    private final String path;
    private final String compressPath;
    private final int mimeType;

    /**
     * @param path         the file picked or taken
     * @param compressPath the compressed copy of an image, or null when none was made
     * @param mimeType     PictureConfig.TYPE_IMAGE or TYPE_VIDEO
     */
    public LocalMedia(String path, String compressPath, int mimeType) {
        this.path = path;
        this.compressPath = compressPath;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public int getMimeType() {
        return mimeType;
    }
}
