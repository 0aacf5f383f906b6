/*
 * Stand-in for IndicatorSeekBar 2 (com.github.warkiz.widget:indicatorseekbar), which no Maven
 * registry serves. Written from the app's calls.
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {

    /** The progress changed, by a drag or a setProgress. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
