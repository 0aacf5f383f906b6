/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.io.File;

/**
 * Uploads a video to storage through the Qiniu upload SDK (com.qiniu:qiniu-android-sdk). The
 * token decides the bucket; no key is given, so storage names the file and returns its "key" in
 * the reply handed to {@link PLUploadResultListener#onUploadVideoSuccess}. Callbacks arrive on the
 * main thread.
 * <p>
 * Qiniu's own hosts can't be reached here, and neither PLUploadSetting nor the token names a host,
 * so the upload SDK is pointed (FixedZone, plain http) at the host of the app's base URL setting
 * (the string resource base_url), where the server stand-in takes the storage host's form upload.
 */
public class PLShortVideoUploader {
    private final UploadManager mUploadManager;
    private PLUploadProgressListener mProgressListener;
    private PLUploadResultListener mResultListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
        Uri base = Uri.parse(context.getString(context.getResources()
                .getIdentifier("base_url", "string", context.getPackageName())));
        mUploadManager = new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{base.getHost() + ":" + base.getPort()}))
                .useHttps(false)
                .build());
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        mProgressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        mResultListener = listener;
    }

    public void startUpload(String filePath, String token) {
        UploadOptions options = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                if (mProgressListener != null) {
                    mProgressListener.onUploadProgress(key, percent);
                }
            }
        }, null);
        mUploadManager.put(new File(filePath), null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (mResultListener == null) {
                    return;
                }
                if (info.isOK() && response != null) {
                    mResultListener.onUploadVideoSuccess(response);
                } else {
                    mResultListener.onUploadVideoFailed(info.statusCode, info.error);
                }
            }
        }, options);
    }
}
