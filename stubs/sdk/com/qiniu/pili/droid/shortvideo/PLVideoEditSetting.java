/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

/** Source and destination files of {@link PLShortVideoEditor}. */
public class PLVideoEditSetting {
    private String mSourceFilepath;
    private String mDestFilepath;

    public PLVideoEditSetting setSourceFilepath(String path) {
        mSourceFilepath = path;
        return this;
    }

    String getSourceFilepath() {
        return mSourceFilepath;
    }

    public PLVideoEditSetting setDestFilepath(String path) {
        mDestFilepath = path;
        return this;
    }

    String getDestFilepath() {
        return mDestFilepath;
    }
}
