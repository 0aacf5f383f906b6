/*
 * Stand-in for CheckVersionLib (com.allenliu.versionchecklib:library), which no Maven registry
 * serves. Written from the app's calls.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One update: executeMission shows the version dialog; its confirm view downloads the APK with a
 * progress dialog, then opens the installer. The installer gets the file through a FileProvider
 * with the authority "<package>.versionProvider".
 */
public class DownloadBuilder {

    private static final String TAG = "VersionChecker";

    private final UIData uiData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private APKDownloadListener apkDownloadListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private boolean forceRedownload;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        this.apkDownloadListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    /** Downloads again even when the APK is already in the cache. */
    public DownloadBuilder setForceRedownload(boolean force) {
        this.forceRedownload = force;
        return this;
    }

    public void executeMission(final Context context) {
        if (customVersionDialogListener == null) {
            // Without a custom version dialog, this stub falls back to a plain AlertDialog, while
            // the library shows its own version dialog instead.
            new AlertDialog.Builder(context)
                    .setTitle(uiData.getTitle())
                    .setMessage(uiData.getContent())
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            download(context);
                        }
                    })
                    .show();
            return;
        }
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = dialog.findViewById(idOf(context, "versionchecklib_version_dialog_commit"));
        if (commit != null) {
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    download(context);
                }
            });
        }
        View cancel = dialog.findViewById(idOf(context, "versionchecklib_version_dialog_cancel"));
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    private static int idOf(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private void download(final Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(new File(dir, "versionchecklib"), context.getPackageName() + ".apk");
        if (!forceRedownload && apk.isFile()) {
            succeed(context, apk);
            return;
        }
        final Dialog progressDialog = customDownloadingDialogListener == null ? null
                : customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The APK is fetched on a plain thread with no download notification, unlike the library,
        // which downloads in its own service and by default shows a notification with the
        // progress.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = fetch(apk, progressDialog);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (ok) {
                            succeed(context, apk);
                        } else if (apkDownloadListener != null) {
                            apkDownloadListener.onDownloadFail();
                        }
                    }
                });
            }
        }, "VersionChecker-download").start();
    }

    /** Downloads to apk on this thread, reporting the progress on the main thread. */
    private boolean fetch(File apk, final Dialog progressDialog) {
        File dir = apk.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File part = new File(dir, apk.getName() + ".part");
        Request request = new Request.Builder().url(uiData.getDownloadUrl()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            long total = body.contentLength();
            long done = 0;
            int shown = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != shown) {
                        shown = progress;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null) {
                                    customDownloadingDialogListener.updateUI(progressDialog, progress, uiData);
                                }
                                if (apkDownloadListener != null) {
                                    apkDownloadListener.onDownloading(progress);
                                }
                            }
                        });
                    }
                }
            }
            return part.renameTo(apk) || (apk.delete() && part.renameTo(apk));
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "APK download failed", e);
            part.delete();
            return false;
        }
    }

    private void succeed(Context context, File apk) {
        if (apkDownloadListener != null) {
            apkDownloadListener.onDownloadSuccess(apk);
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider", apk);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(install);
        } catch (RuntimeException e) {
            Log.w(TAG, "Can't open the installer", e);
        }
    }
}
