package com.pv.pvtrades.chat.liveroom.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pv.pvtrades.R;
import com.pv.pvtrades.utils.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers of the live-room screens: text limits, avatar and cover loading, the
 * camera/microphone permission check and the kicked-out notice.
 */
public class TCUtils {

    /** Request code of the camera and microphone permission request. */
    private static final int REQUEST_CODE_RECORD = 100;

    /**
     * The text cut to at most max characters, with "..." after a cut; null gives "".
     */
    public static String getLimitString(String source, int max) {
        if (source == null) {
            return "";
        }
        if (source.length() <= max) {
            return source;
        }
        return source.substring(0, max) + "...";
    }

    /**
     * Length of the text where a character outside ASCII (a Chinese character, say) counts 2 and
     * any other counts 1.
     */
    public static int getCharacterNum(String text) {
        if (text == null) {
            return 0;
        }
        int num = 0;
        for (int i = 0; i < text.length(); i++) {
            num += text.charAt(i) > 0x7F ? 2 : 1;
        }
        return num;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Loads the picture at url into the view cut to a circle; defResId shows while it loads,
     * when it fails and when there is no url.
     */
    public static void showPicWithUrl(Context context, ImageView view, String url, int defResId) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defResId);
            return;
        }
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(defResId).error(defResId))
                .into(view);
    }

    /**
     * Loads the picture at url into the view blurred, as a background; defResId shows while it
     * loads, when it fails and when there is no url.
     */
    public static void blurBgPic(Context context, ImageView view, String url, int defResId) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defResId);
            return;
        }
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(context, 25)).placeholder(defResId).error(defResId))
                .into(view);
    }

    /**
     * True when the camera and the microphone may be used. Otherwise asks for the missing ones
     * with request code 100 (the answer goes to the activity's onRequestPermissionsResult) and
     * answers false.
     */
    public static boolean checkRecordPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_RECORD);
        return false;
    }

    /**
     * Tells the user that the account signed in elsewhere; confirming closes the screen.
     */
    public static void showKickOut(final Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.liveroom_kick_out)
                .setCancelable(false)
                .setPositiveButton(R.string.liveroom_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .show();
    }
}
