package com.pv.pvtrades.chat.liveroom.common.widget.beauty;

import com.pv.pvtrades.R;

/**
 * The colour-filter panel of a live room's camera: one slider over the filters (0 is none). The
 * choice goes into the beauty panel's parameters, so TCBeautyControl.getParams carries it.
 */
public class TCFilterControl extends TCBeautyDialogFragment {

    private static final int FILTER_COUNT = 10;
    private static final int[] LABELS = {R.string.liveroom_filter};

    private final BeautyParams mParams;

    public TCFilterControl(TCBeautyControl beautyControl) {
        mParams = beautyControl.getParams();
    }

    @Override
    protected int[] getLabels() {
        return LABELS;
    }

    @Override
    protected int getMax(int row) {
        return FILTER_COUNT - 1;
    }

    @Override
    protected int getValue(int row) {
        return mParams.mFilterIdx;
    }

    @Override
    protected void setValue(int row, int value) {
        mParams.mFilterIdx = value;
    }
}
