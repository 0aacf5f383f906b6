/*
 * Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which no Maven registry
 * serves. Written from the app's calls.
 */
package master.flame.danmaku.danmaku.model;

/** One danmaku item: its text, look and the time it enters the view. */
public class BaseDanmaku {

    /** Scrolls from the right edge to the left. */
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    public int textColor;
    /** Text size in pixels. */
    public float textSize;
    /** Time on the view's clock at which the item enters, in milliseconds. */
    public long time;
}
