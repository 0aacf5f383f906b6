/*
 * Stand-in for PictureSelector 2.2 (com.github.LuckSiege.PictureSelector), not served in a fitting
 * form: the served io.github.lucksiege builds are androidx and lack members the app calls.
 * Written from the app's calls.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }
}
