/*
 * Stand-in for PictureSelector 2.2 (com.github.LuckSiege.PictureSelector), not served in a fitting
 * form: the served io.github.lucksiege builds are androidx and lack members the app calls.
 * Written from the app's calls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** Entry point: picks from the gallery or takes a photo, and reads the result. */
public final class PictureSelector {

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result goes to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Lists the device's images or videos (PictureMimeType.ofImage/ofVideo). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false, mimeType);
    }

    /** Takes a photo with the camera app. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true, mimeType);
    }

    /** The chosen media from a picker result; empty when there is none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Object list = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (list != null) {
                return (List<LocalMedia>) list;
            }
        }
        return new ArrayList<>();
    }
}
