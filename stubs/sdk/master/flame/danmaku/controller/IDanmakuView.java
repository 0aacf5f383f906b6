/*
 * Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which no Maven registry
 * serves. Written from the app's calls.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** The danmaku view, as the app holds it; implemented by ui.widget.DanmakuView. */
public interface IDanmakuView {
    void setVisibility(int visibility);

    /** Shows the item from its time on the view's clock. */
    void addDanmaku(BaseDanmaku item);

    /** The view's clock in milliseconds; it stands still while the view is paused. */
    long getCurrentTime();

    void pause();

    void resume();

    /** Drops every item; the view shows nothing more. */
    void release();
}
