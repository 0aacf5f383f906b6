/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif).
 * Why: the served AAR (pl.droidsonroids.gif:android-gif-drawable) decodes through its own native
 * library (libpl_droidsonroids_gif.so, built for Android only), which a host JVM cannot load, so
 * its GifDrawable constructor fails there. Written from the app's callers.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows a GifDrawable given through setImageDrawable.
 */
public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
