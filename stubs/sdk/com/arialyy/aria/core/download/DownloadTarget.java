/*
 * Stand-in for Aria core before 3.8 (com.arialyy.aria:aria-core): the only served build,
 * me.laoyuyu.aria:core 3.8.16, has another API. Written from the app's calls; the annotations
 * come from the served me.laoyuyu.aria:annotations.
 */
package com.arialyy.aria.core.download;

/** A download being set up: the URL and then the file it goes to. */
public class DownloadTarget {

    private final String url;
    private String filePath;

    DownloadTarget(String url) {
        this.url = url;
    }

    /** The full path of the file to write. */
    public DownloadTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /** Starts the download on a background thread; its events go to every registered object. */
    public void start() {
        DownloadReceiver.startTask(new DownloadTask(url, filePath));
    }
}
