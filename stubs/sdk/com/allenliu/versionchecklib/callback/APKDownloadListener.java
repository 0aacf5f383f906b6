/*
 * Stand-in for CheckVersionLib (com.allenliu.versionchecklib:library), which no Maven registry
 * serves. Written from the app's calls.
 */
package com.allenliu.versionchecklib.callback;

import java.io.File;

/** Told the progress (0-100) and the end of the APK download. */
public interface APKDownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
