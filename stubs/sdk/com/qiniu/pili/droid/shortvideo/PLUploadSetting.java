/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

/** Upload options of {@link PLShortVideoUploader}; the app uses the defaults only. */
public class PLUploadSetting {
}
