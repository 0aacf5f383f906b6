/*
 * Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which no Maven registry
 * serves. The view class that a layout names for the danmaku area. It draws the items itself,
 * in place of the library's drawing engine: each item scrolls across the view in 5 seconds, in
 * the next of the text lines the view's height holds.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuView extends View implements IDanmakuView {

    private static final long CROSS_MS = 5000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final List<Integer> lines = new ArrayList<>();
    private final long clockStart = SystemClock.uptimeMillis();
    private long pausedTotal;
    /** Uptime when the clock was paused; -1 while it runs. */
    private long pausedAt = -1;
    private int nextLine;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Items show without any prepare or start call, which the library's view needs, and lines are
     * used in turn with no overlap check, where the library keeps items apart.
     */
    @Override
    public void addDanmaku(BaseDanmaku item) {
        paint.setTextSize(item.textSize);
        int lineHeight = (int) Math.ceil(paint.getFontSpacing());
        int lineCount = Math.max(1, getHeight() / Math.max(1, lineHeight));
        items.add(item);
        lines.add(nextLine % lineCount);
        nextLine++;
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        long now = pausedAt >= 0 ? pausedAt : SystemClock.uptimeMillis();
        return now - clockStart - pausedTotal;
    }

    @Override
    public void pause() {
        if (pausedAt < 0) {
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void resume() {
        if (pausedAt >= 0) {
            pausedTotal += SystemClock.uptimeMillis() - pausedAt;
            pausedAt = -1;
            invalidate();
        }
    }

    /**
     * Items added later still show here, while the library's release stops its drawing handler,
     * after which addDanmaku does nothing.
     */
    @Override
    public void release() {
        items.clear();
        lines.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = getCurrentTime();
        Iterator<BaseDanmaku> itemIt = items.iterator();
        Iterator<Integer> lineIt = lines.iterator();
        while (itemIt.hasNext()) {
            BaseDanmaku item = itemIt.next();
            int line = lineIt.next();
            if (item.time > now) {
                continue;
            }
            String text = String.valueOf(item.text);
            paint.setTextSize(item.textSize);
            paint.setColor(item.textColor);
            float textWidth = paint.measureText(text);
            float x = getWidth() - (getWidth() + textWidth) * (now - item.time) / CROSS_MS;
            if (x + textWidth < 0) {
                itemIt.remove();
                lineIt.remove();
                continue;
            }
            canvas.drawText(text, x, (line + 1) * paint.getFontSpacing(), paint);
        }
        if (!items.isEmpty() && pausedAt < 0) {
            postInvalidateOnAnimation();
        }
    }
}
