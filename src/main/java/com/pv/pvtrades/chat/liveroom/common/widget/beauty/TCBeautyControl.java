package com.pv.pvtrades.chat.liveroom.common.widget.beauty;

import com.pv.pvtrades.R;
import com.pv.pvtrades.chat.liveroom.MLVBLiveRoom;

/**
 * The beauty panel of a live room's camera: sliders for skin smoothing, whitening, eye enlarging
 * and face slimming. The camera is a plain stand-in on this host and draws no picture, so the
 * settings are kept here (getParams), for the anchor screen to start with.
 */
public class TCBeautyControl extends TCBeautyDialogFragment {

    private static final int MAX_LEVEL = 9;
    private static final int[] LABELS = {R.string.liveroom_beauty_smooth, R.string.liveroom_beauty_white,
            R.string.liveroom_beauty_big_eye, R.string.liveroom_beauty_face_lift};

    private final BeautyParams mParams = new BeautyParams();

    /**
     * A panel for the camera of the given room (which may be null before the room exists).
     */
    public TCBeautyControl(MLVBLiveRoom liveRoom) {
    }

    /**
     * Used by the framework when it recreates the panel.
     */
    public TCBeautyControl() {
    }

    public BeautyParams getParams() {
        return mParams;
    }

    @Override
    protected int[] getLabels() {
        return LABELS;
    }

    @Override
    protected int getMax(int row) {
        return MAX_LEVEL;
    }

    @Override
    protected int getValue(int row) {
        switch (row) {
            case 0:
                return mParams.mBeautyProgress;
            case 1:
                return mParams.mWhiteProgress;
            case 2:
                return mParams.mBigEyeProgress;
            default:
                return mParams.mFaceLiftProgress;
        }
    }

    @Override
    protected void setValue(int row, int value) {
        switch (row) {
            case 0:
                mParams.mBeautyProgress = value;
                break;
            case 1:
                mParams.mWhiteProgress = value;
                break;
            case 2:
                mParams.mBigEyeProgress = value;
                break;
            default:
                mParams.mFaceLiftProgress = value;
                break;
        }
    }
}
