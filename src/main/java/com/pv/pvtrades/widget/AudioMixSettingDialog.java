/*
 * Builds its views in code in onCreate as three labelled seek bars from addSeekBar. Each volume
 * bar starts full. Dragging either volume bar reports both current volumes. The start bar reports
 * only when released, converted from seconds to milliseconds. setMixAudio may be called before or
 * after the dialog is created: applyMixAudio does nothing until the views exist, and onCreate
 * applies the stored flag.
 */
package com.pv.pvtrades.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pv.pvtrades.R;

/**
 * Volume dialog of the editor: the volume of the clip's own sound and of the added music (0..100
 * each), and where in the music to start (0..60 s). The music controls work only while music is
 * mixed in.
 */
public class AudioMixSettingDialog extends Dialog {

    public interface OnAudioVolumeChangedListener {
        void onAudioVolumeChanged(int fgVolume, int bgVolume);
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(long position);
    }

    private static final int MAX_VOLUME = 100;
    private static final int MAX_START_SECONDS = 60;

    private SeekBar mFgVolume;
    private SeekBar mBgVolume;
    private SeekBar mMusicStart;
    /**
     * Defaults to false, so the music controls start disabled until setMixAudio(true).
     */
    private boolean mMixAudio;
    private OnAudioVolumeChangedListener mVolumeListener;
    private OnPositionSelectedListener mPositionListener;

    public AudioMixSettingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        // One listener is shared by both bars and always reports both values, e.g. moving the
        // music bar to 40 with the clip at 100 reports (100, 40).
        SeekBar.OnSeekBarChangeListener volumeChanged = new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made in code arrive with fromUser false and are not passed on.
                if (fromUser && mVolumeListener != null) {
                    mVolumeListener.onAudioVolumeChanged(mFgVolume.getProgress(), mBgVolume.getProgress());
                }
            }
        };
        mFgVolume = addSeekBar(content, R.string.e_mix_fg_volume, MAX_VOLUME);
        mFgVolume.setOnSeekBarChangeListener(volumeChanged);
        mBgVolume = addSeekBar(content, R.string.e_mix_bg_volume, MAX_VOLUME);
        mBgVolume.setOnSeekBarChangeListener(volumeChanged);
        mMusicStart = addSeekBar(content, R.string.e_mix_music_start, MAX_START_SECONDS);
        // Overrides the full value addSeekBar set, so the music starts at 0 s rather than 60.
        mMusicStart.setProgress(0);
        mMusicStart.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPositionListener != null) {
                    // Seconds become milliseconds as a long, e.g. 15 gives 15000.
                    mPositionListener.onPositionSelected(seekBar.getProgress() * 1000L);
                }
            }
        });
        setContentView(content);
        // Applies a flag set before the dialog was created, when the bars did not yet exist.
        applyMixAudio();
    }

    /**
     * Whether music is mixed in; without it the music controls are disabled.
     */
    public void setMixAudio(boolean mixAudio) {
        mMixAudio = mixAudio;
        applyMixAudio();
    }

    public void setOnAudioVolumeChangedListener(OnAudioVolumeChangedListener listener) {
        mVolumeListener = listener;
    }

    public void setOnPositionSelectedListener(OnPositionSelectedListener listener) {
        mPositionListener = listener;
    }

    private void applyMixAudio() {
        // mBgVolume is null before onCreate. mMusicStart is assigned in the same onCreate with no
        // call in between, so one check covers both.
        if (mBgVolume != null) {
            mBgVolume.setEnabled(mMixAudio);
            mMusicStart.setEnabled(mMixAudio);
        }
    }

    private SeekBar addSeekBar(LinearLayout content, int labelRes, int max) {
        TextView label = new TextView(getContext());
        label.setText(labelRes);
        content.addView(label);
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(max);
        // Every bar starts at its maximum.
        seekBar.setProgress(max);
        content.addView(seekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return seekBar;
    }

    /**
     * Empty bodies let each anonymous listener override only the one callback it needs.
     */
    private abstract static class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
