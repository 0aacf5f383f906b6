/*
 * Stand-in for Aria core before 3.8 (com.arialyy.aria:aria-core): the only served build,
 * me.laoyuyu.aria:core 3.8.16, has another API. Written from the app's calls; the annotations
 * come from the served me.laoyuyu.aria:annotations.
 */
package com.arialyy.aria.core.download;

import java.util.Locale;

/** One download: where it goes and how far it has got. */
public class DownloadTask {

    private final String url;
    private final String filePath;
    private volatile int percent;
    private volatile long speed;

    DownloadTask(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    String getUrl() {
        return url;
    }

    void update(int percent, long speed) {
        this.percent = percent;
        this.speed = speed;
    }

    /** 0-100. */
    public int getPercent() {
        return percent;
    }

    /** Bytes per second. */
    public long getSpeed() {
        return speed;
    }

    /** The speed as text, e.g. "1.25mb/s". */
    public String getConvertSpeed() {
        long s = speed;
        if (s < 1024) {
            return s + "b/s";
        }
        if (s < 1024 * 1024) {
            return String.format(Locale.US, "%.2fkb/s", s / 1024.0);
        }
        return String.format(Locale.US, "%.2fmb/s", s / (1024.0 * 1024));
    }

    public String getFilePath() {
        return filePath;
    }
}
