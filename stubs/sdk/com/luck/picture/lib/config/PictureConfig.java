/*
 * Stand-in for PictureSelector 2.2 (com.github.LuckSiege.PictureSelector), not served in a fitting
 * form: the served io.github.lucksiege builds are androidx and lack members the app calls.
 * Written from the app's calls.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    private PictureConfig() {
    }

    /** The request code the app's pickers use. */
    public static final int CHOOSE_REQUEST = 188;

    /** Selection modes. */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** Media kinds, as given to openGallery/openCamera and returned by LocalMedia.getMimeType(). */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /** The result Intent's extra with the chosen media (an ArrayList of LocalMedia). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
