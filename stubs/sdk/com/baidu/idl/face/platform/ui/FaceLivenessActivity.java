/*
 * Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), a vendor SDK module that
 * no Maven registry serves; its detector is native code that needs the device's camera and a
 * licence. This screen has no detector: once the detection time has passed it reports
 * FaceStatusEnum.Error_DetectTimeout, as the SDK does when no face is found. It never reports OK.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    /** How long the screen looks for a face before it reports a timeout. */
    private static final long DETECT_TIMEOUT_MS = 15000;
    private static final String TIMEOUT_MESSAGE = "Face detection timed out";

    /** Holds the captured face images, which subclasses may show. */
    protected LinearLayout mImageLayout;
    /** True once a check has ended with OK. */
    protected boolean mIsCompletion;

    private TextView mTipsView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, TIMEOUT_MESSAGE,
                    new HashMap<String, String>());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mTipsView = new TextView(this);
        mTipsView.setTextColor(Color.WHITE);
        mTipsView.setGravity(Gravity.CENTER);
        root.addView(mTipsView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mImageLayout = new LinearLayout(this);
        root.addView(mImageLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsCompletion) {
            mHandler.postDelayed(mTimeout, DETECT_TIMEOUT_MS);
        }
    }

    @Override
    protected void onPause() {
        mHandler.removeCallbacks(mTimeout);
        super.onPause();
    }

    /**
     * The end of a check: the status, its message and the captured images (Base64 JPEGs by name).
     * Shows the message; subclasses act on the result.
     */
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
        }
        mTipsView.setText(message);
    }
}
