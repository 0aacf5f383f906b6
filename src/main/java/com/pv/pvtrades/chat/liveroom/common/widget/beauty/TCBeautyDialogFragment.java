package com.pv.pvtrades.chat.liveroom.common.widget.beauty;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A panel at the bottom of the screen with one labelled slider per setting of the camera's
 * beauty parameters; a subclass names the settings, and each slider writes its setting as it
 * moves.
 */
public abstract class TCBeautyDialogFragment extends DialogFragment {

    /**
     * The beauty settings, each a slider position: skin smoothing, whitening, eye enlarging and
     * face slimming (0 to 9), and the index of the colour filter.
     */
    public static class BeautyParams {
        public int mBeautyProgress;
        public int mWhiteProgress;
        public int mBigEyeProgress;
        public int mFaceLiftProgress;
        public int mFilterIdx;
    }

    /** String resources of the sliders' labels, one per setting. */
    protected abstract int[] getLabels();

    /** Highest value of the setting in the given row. */
    protected abstract int getMax(int row);

    protected abstract int getValue(int row);

    protected abstract void setValue(int row, int value);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(getActivity());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        panel.setPadding(padding, padding, padding, padding);
        int[] labels = getLabels();
        for (int i = 0; i < labels.length; i++) {
            final int row = i;
            TextView label = new TextView(getActivity());
            label.setText(labels[i]);
            panel.addView(label);
            SeekBar slider = new SeekBar(getActivity());
            slider.setMax(getMax(row));
            slider.setProgress(getValue(row));
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    setValue(row, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            panel.addView(slider);
        }
        return panel;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
