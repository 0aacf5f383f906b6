/*
 * Stand-in for MentionEditText (com.bobomee.android:mentionedittext), which no Maven registry
 * serves. Written from the app's calls.
 */
package com.bobomee.android.mentions.model;

/** A mention's place in the text, with the form it takes in getFormatCharSequence(). */
public class FormatRange {

    /** Gives the formatted form of a mention, e.g. a tag with the user's id. */
    public interface FormatData {
        CharSequence formatCharSequence();
    }
}
