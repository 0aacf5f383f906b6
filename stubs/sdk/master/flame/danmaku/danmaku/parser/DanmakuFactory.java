/*
 * Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which no Maven registry
 * serves. Written from the app's calls.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Makes danmaku items. */
public class DanmakuFactory {

    /** A new item of the type; only TYPE_SCROLL_RL is made, null for any other. */
    public BaseDanmaku createDanmaku(int type) {
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku() : null;
    }
}
