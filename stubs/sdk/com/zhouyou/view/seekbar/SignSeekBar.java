/*
 * Stand-in for SignSeekBar (com.zhouyou:signseekbar), which no Maven registry serves.
 * The app only declares a field of this type (RankActivity.mSeekBar) bound from its layout, so
 * this is a platform SeekBar under the library's name.
 */
package com.zhouyou.view.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SignSeekBar extends SeekBar {

    public SignSeekBar(Context context) {
        super(context);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
