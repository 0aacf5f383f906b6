/*
 * Stand-in for CheckVersionLib (com.allenliu.versionchecklib:library), which no Maven registry
 * serves. Written from the app's calls.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/** Makes the dialog shown during the download, and updates it with the progress (0-100). */
public interface CustomDownloadingDialogListener {
    Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle);

    void updateUI(Dialog dialog, int progress, UIData versionBundle);
}
