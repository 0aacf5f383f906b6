/*
 * Stand-in for MentionEditText (com.bobomee.android:mentionedittext), which no Maven registry
 * serves. Written from the app's calls.
 */
package com.bobomee.android.mentions.edit;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.bobomee.android.mentions.edit.listener.InsertData;
import com.bobomee.android.mentions.model.FormatRange;

import java.util.Arrays;
import java.util.Comparator;

/**
 * An EditText that holds mentions. insert puts a mention's text at the cursor in its colour;
 * getFormatCharSequence gives the text with each intact mention replaced by its formatted form.
 * A mention whose text was edited counts as plain text.
 */
public class MentionEditText extends EditText {

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Marks a mention in the text; it moves with the text around it. */
    private static final class MentionSpan {
        final CharSequence shown;
        final FormatRange.FormatData formatData;

        MentionSpan(CharSequence shown, FormatRange.FormatData formatData) {
            this.shown = shown.toString();
            this.formatData = formatData;
        }
    }

    public void insert(InsertData insertData) {
        if (insertData == null) {
            return;
        }
        CharSequence shown = insertData.charSequence();
        Editable editable = getText();
        int start = Math.max(0, getSelectionStart());
        int end = start + shown.length();
        editable.insert(start, shown);
        editable.setSpan(new ForegroundColorSpan(insertData.color()), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.setSpan(new MentionSpan(shown, insertData.formatData()), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(end);
    }

    public CharSequence getFormatCharSequence() {
        final Editable text = getText();
        MentionSpan[] spans = text.getSpans(0, text.length(), MentionSpan.class);
        Arrays.sort(spans, new Comparator<MentionSpan>() {
            @Override
            public int compare(MentionSpan a, MentionSpan b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        SpannableStringBuilder out = new SpannableStringBuilder();
        int last = 0;
        for (MentionSpan span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (start < last || !text.subSequence(start, end).toString().equals(span.shown)) {
                continue;
            }
            out.append(text.subSequence(last, start).toString());
            out.append(span.formatData.formatCharSequence());
            last = end;
        }
        out.append(text.subSequence(last, text.length()).toString());
        return out;
    }
}
