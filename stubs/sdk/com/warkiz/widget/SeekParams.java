/*
 * Stand-in for IndicatorSeekBar 2 (com.github.warkiz.widget:indicatorseekbar), which no Maven
 * registry serves. Written from the app's calls.
 */
package com.warkiz.widget;

/** The state of an IndicatorSeekBar at a change. */
public class SeekParams {

    public final float progressFloat;

    SeekParams(float progressFloat) {
        this.progressFloat = progressFloat;
    }
}
