/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif).
 * Why: the served AAR (pl.droidsonroids.gif:android-gif-drawable) decodes through its own native
 * library (libpl_droidsonroids_gif.so, built for Android only), which a host JVM cannot load, so
 * its GifDrawable constructor fails there. Written from the app's callers.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A GIF read from a raw or drawable resource. The file's own blocks give its size, frame count
 * and frame delays; the drawable shows the first frame (decoded by BitmapFactory) and plays once
 * on the main thread: after the summed frame delays, each AnimationListener gets
 * onAnimationCompleted(0). Playing starts when the drawable is made, as in the real library.
 */
public class GifDrawable extends Drawable implements Animatable {
    /** Delay used for a frame that gives none, as browsers do. */
    private static final int DEFAULT_FRAME_DELAY_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Bitmap firstFrame;
    private final int width;
    private final int height;
    private final int duration;
    private boolean running;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            running = false;
            for (AnimationListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationCompleted(0);
            }
        }
    };

    public GifDrawable(Resources res, int id) throws IOException {
        byte[] bytes;
        try (InputStream in = res.openRawResource(id)) {
            bytes = readAll(in);
        }
        GifInfo info = GifInfo.parse(bytes);
        width = info.width;
        height = info.height;
        duration = info.duration;
        firstFrame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        start();
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Plays once from the start; completion is reported after the GIF's duration. */
    @Override
    public void start() {
        handler.removeCallbacks(completion);
        running = true;
        handler.postDelayed(completion, duration);
    }

    /** Stops playing; no completion is reported for the stopped run. */
    @Override
    public void stop() {
        handler.removeCallbacks(completion);
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (firstFrame != null) {
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** What the GIF's block structure says: screen size, frames and summed delays. */
    private static final class GifInfo {
        int width;
        int height;
        int frameCount;
        int duration;

        static GifInfo parse(byte[] b) throws IOException {
            if (b.length < 13 || b[0] != 'G' || b[1] != 'I' || b[2] != 'F') {
                throw new IOException("not a GIF file");
            }
            GifInfo info = new GifInfo();
            info.width = u16(b, 6);
            info.height = u16(b, 8);
            int p = 13;
            int flags = b[10] & 0xFF;
            if ((flags & 0x80) != 0) {
                p += 3 * (1 << ((flags & 0x07) + 1));
            }
            int pendingDelay = -1;
            while (p < b.length) {
                int block = b[p++] & 0xFF;
                if (block == 0x3B) {
                    break;
                } else if (block == 0x21) {
                    int label = b[p++] & 0xFF;
                    if (label == 0xF9 && p + 4 < b.length) {
                        pendingDelay = u16(b, p + 2) * 10;
                    }
                    p = skipSubBlocks(b, p);
                } else if (block == 0x2C) {
                    if (p + 9 > b.length) {
                        throw new IOException("truncated image descriptor");
                    }
                    int imageFlags = b[p + 8] & 0xFF;
                    p += 9;
                    if ((imageFlags & 0x80) != 0) {
                        p += 3 * (1 << ((imageFlags & 0x07) + 1));
                    }
                    p++; // LZW minimum code size
                    p = skipSubBlocks(b, p);
                    info.frameCount++;
                    info.duration += pendingDelay > 0 ? pendingDelay : DEFAULT_FRAME_DELAY_MS;
                    pendingDelay = -1;
                } else {
                    throw new IOException("bad GIF block 0x" + Integer.toHexString(block));
                }
            }
            if (info.frameCount == 0) {
                throw new IOException("GIF has no frames");
            }
            return info;
        }

        /** Skips data sub-blocks (a size byte, then that many bytes) up to the 0 terminator. */
        private static int skipSubBlocks(byte[] b, int p) {
            while (p < b.length) {
                int size = b[p++] & 0xFF;
                if (size == 0) {
                    break;
                }
                p += size;
            }
            return p;
        }

        private static int u16(byte[] b, int p) {
            return (b[p] & 0xFF) | ((b[p + 1] & 0xFF) << 8);
        }
    }
}
