/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.widget.TextView;

/** A text overlay placed over the editor preview. */
public class PLTextView extends TextView {
    public PLTextView(Context context) {
        super(context);
    }
}
