package com.pv.pvtrades.Emoji;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span that shows one emoji in place of its "[name]" code. The input filters look these up by
 * class to clear them before a text range is matched again.
 */
public class EmojiSpan extends ImageSpan {

    public EmojiSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
