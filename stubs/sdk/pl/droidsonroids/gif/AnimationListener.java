/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif).
 * Why: the served AAR (pl.droidsonroids.gif:android-gif-drawable) decodes through its own native
 * library (libpl_droidsonroids_gif.so, built for Android only), which a host JVM cannot load, so
 * its GifDrawable constructor fails there. Written from the app's callers.
 */
package pl.droidsonroids.gif;

/**
 * Told when a GifDrawable has played its frames through.
 */
public interface AnimationListener {
    /** loopNumber: index of the loop just finished, starting at 0. */
    void onAnimationCompleted(int loopNumber);
}
