package com.pv.pvtrades.utils;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import com.pv.pvtrades.Emoji.EmojiDisplay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the emoji codes of a text, such as "[a_2]", into images for display.
 */
public class ExpressionUtil {

    private static final Pattern EMOJI = Pattern.compile("\\[[^\\]]+\\]");

    /**
     * The text with each emoji code shown as its image, sized to the TextView's font. Null gives
     * an empty text.
     */
    public static CharSequence prase(Context context, TextView textView, String text) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        int size = (int) textView.getTextSize();
        Matcher matcher = EMOJI.matcher(text);
        while (matcher.find()) {
            String name = matcher.group().substring(1, matcher.group().length() - 1);
            EmojiDisplay.emojiDisplay(context, spannable, name, size, matcher.start(), matcher.end());
        }
        return spannable;
    }
}
