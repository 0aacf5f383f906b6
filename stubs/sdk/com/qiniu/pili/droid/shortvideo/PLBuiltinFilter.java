/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

/** A built-in colour filter: its name and the asset path of its preview icon. */
public class PLBuiltinFilter {
    private final String mName;
    private final String mAssetFilePath;

    PLBuiltinFilter(String name, String assetFilePath) {
        mName = name;
        mAssetFilePath = assetFilePath;
    }

    public String getName() {
        return mName;
    }

    public String getAssetFilePath() {
        return mAssetFilePath;
    }
}
