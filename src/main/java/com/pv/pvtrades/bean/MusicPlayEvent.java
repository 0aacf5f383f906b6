/*
 * Pairs a music path with an isPlay flag, both set by the constructor and readable as public
 * fields or through getters; there are no setters.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class MusicPlayEvent implements Serializable {
    public String musicPath;
    public boolean isPlay;

    public MusicPlayEvent(String musicPath, boolean isPlay) {
        this.musicPath = musicPath;
        this.isPlay = isPlay;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public boolean isPlay() {
        return isPlay;
    }
}
