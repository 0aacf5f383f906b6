/*
 * Stand-in for MentionEditText (com.bobomee.android:mentionedittext), which no Maven registry
 * serves. Written from the app's calls.
 */
package com.bobomee.android.mentions.edit.listener;

import com.bobomee.android.mentions.model.FormatRange;

/** Something MentionEditText.insert can put in the text, such as a user. */
public interface InsertData {

    /** The text shown, e.g. "@name". */
    CharSequence charSequence();

    /** The form it takes in MentionEditText.getFormatCharSequence(). */
    FormatRange.FormatData formatData();

    /** Colour of the shown text. */
    int color();
}
