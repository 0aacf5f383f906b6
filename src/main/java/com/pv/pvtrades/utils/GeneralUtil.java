package com.pv.pvtrades.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pv.pvtrades.base.AppModel;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.network.AESCrypt;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.Map;

/**
 * Shared helpers: the encrypted "parameter" of a request, server paths made into URLs, count and
 * money formatting, the clipboard, the app's version, saving a bitmap to a file, and the storage
 * host of the screens' own uploads.
 */
public class GeneralUtil {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * The request fields as JSON, AES-encrypted with AESCrypt and Base64-encoded: the value of the
     * single form field "parameter" the server expects.
     */
    public static String encryptParams(Map<String, ?> params) {
        String json = new Gson().toJson(params);
        AESCrypt crypt = AESCrypt.getInstance();
        if (crypt == null) {
            throw new IllegalStateException("AES cipher is not available");
        }
        try {
            return crypt.encrypt(json);
        } catch (Exception e) {
            throw new IllegalStateException("Could not encrypt the request parameters", e);
        }
    }

    /**
     * A file path as the server returns it (e.g. "uploads/a.jpg") made into a URL on the media
     * server (the stored video URL, else the picture URL, else the base URL). Full URLs and empty
     * values are returned as they are.
     */
    public static String getImagePath(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        AppModel model = BaseApp.getModel();
        String host = model.getVideoUrl();
        if (TextUtils.isEmpty(host)) {
            host = model.getPicUrl();
        }
        if (TextUtils.isEmpty(host)) {
            host = model.getBaseUrl();
        }
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        if (!host.endsWith("/") && !path.startsWith("/")) {
            return host + "/" + path;
        }
        return host + path;
    }

    /**
     * The id a video action applies to: videoIds when the item carries one, else videoId.
     */
    public static String getVideoId(String videoId, String videoIds) {
        return TextUtils.isEmpty(videoIds) ? videoId : videoIds;
    }

    /**
     * A count as short text: below 10000 as it is, above in units of 10000 with one decimal, e.g.
     * 12345 gives "1.2w" and 30000 gives "3w".
     */
    public static String getNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        String text = String.format(Locale.US, "%.1f", num / 10000.0);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + "w";
    }

    public static boolean isQQClientAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void getCopy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Saves the bitmap as a JPEG in the app's cache folder and returns the file's path; null for a
     * null bitmap or when the file cannot be written.
     */
    public static String bitmapToString(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    public static int getLocalVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getLocalVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Rounds an amount to two decimals (half up).
     */
    public static double doubleFormat(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Points a Qiniu upload configuration at the host of the app's server setting (its base URL),
     * over that URL's scheme: the server takes the storage upload there.
     */
    public static Configuration.Builder storageHost(Configuration.Builder builder) {
        Uri base = Uri.parse(BaseApp.getModel().getBaseUrl());
        return builder.zone(new FixedZone(new String[]{base.getAuthority()}))
                .useHttps("https".equals(base.getScheme()));
    }
}
