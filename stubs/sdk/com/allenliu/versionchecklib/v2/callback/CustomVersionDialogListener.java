/*
 * Stand-in for CheckVersionLib (com.allenliu.versionchecklib:library), which no Maven registry
 * serves. Written from the app's calls.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Makes the "new version" dialog. Its confirm view must have the id
 * versionchecklib_version_dialog_commit, and a cancel view, if any, the id
 * versionchecklib_version_dialog_cancel (ids of the app's resources).
 */
public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
