package com.pv.pvtrades.Emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.Spanned;

/**
 * Puts emoji images over their codes in a text. An emoji's picture is the drawable named like its
 * code without brackets, e.g. "[a_3]" shows R.drawable.a_3.
 */
public class EmojiDisplay {

    /**
     * Covers start..end of the text with the emoji called name, drawn size pixels square. A name
     * without a drawable leaves the text as it is.
     */
    public static void emojiDisplay(Context context, Spannable spannable, String name, int size, int start, int end) {
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (resId == 0) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, size, size);
        spannable.setSpan(new EmojiSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
