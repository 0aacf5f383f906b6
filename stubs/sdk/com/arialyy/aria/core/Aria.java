/*
 * Stand-in for Aria core before 3.8 (com.arialyy.aria:aria-core): the only served build,
 * me.laoyuyu.aria:core 3.8.16, has another API. Written from the app's calls; the annotations
 * come from the served me.laoyuyu.aria:annotations.
 */
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public final class Aria {

    private Aria() {
    }

    /** Downloads for obj: register it for events, or load a URL. */
    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
