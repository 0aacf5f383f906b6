/*
 * Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which no Maven registry
 * serves. Written from the app's calls.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

/** The settings of a danmaku view, with the factory for its items. */
public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }
}
