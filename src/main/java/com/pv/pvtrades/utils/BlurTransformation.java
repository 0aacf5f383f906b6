/*
 * Blurs a Bitmap inside Glide's pipeline. transform copies the pixels into an int array and runs
 * blurPass twice: first along rows into a temporary array, then along columns back into the first
 * array. The two 1-D box blurs together give a square box blur. The result goes into an ARGB_8888
 * bitmap taken from Glide's pool. The radius alone decides equality, the hash and the disk cache
 * key, so Glide caches one result per radius.
 */
package com.pv.pvtrades.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image with a box blur of the given radius (in pixels),
 * one horizontal and one vertical pass with a sliding window.
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.pv.pvtrades.utils.BlurTransformation";
    private final int radius;

    public BlurTransformation(Context context, float radius) {
        // The radius is rounded and kept at least 1; for example, 0.4 becomes 1 and 2.5 becomes 3.
        this.radius = Math.max(1, Math.round(radius));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        // Horizontal pass: each row has width pixels one apart, and rows start width apart. The
        // vertical pass swaps the roles, so columns have height pixels spaced width apart and
        // start one apart.
        blurPass(pixels, temp, width, height, 1, width);
        blurPass(temp, pixels, height, width, width, 1);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // setPixels writes every pixel, so whatever the pooled bitmap held before does not matter.
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each line of src over a window of 2*radius+1 pixels into dst. A line has length
     * pixels spaced step apart; lines lie lineStep apart.
     */
    private void blurPass(int[] src, int[] dst, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0, count = 0;
            // This primes the window for i = 0 with pixels 0..radius. Near the ends the window is
            // clipped and count shrinks, so edge pixels average fewer neighbours instead of
            // padding.
            for (int i = 0; i <= radius && i < length; i++) {
                int p = src[start + i * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                dst[start + i * step] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                // The output pixel is written first, then the window slides to i+1. Pixel i-radius
                // drops out and i+radius+1 comes in. With radius 2 and length 5, count goes 3, 4,
                // 5, 4, 3.
                int out = i - radius;
                if (out >= 0) {
                    int p = src[start + out * step];
                    a -= p >>> 24; r -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
                int in = i + radius + 1;
                if (in < length) {
                    int p = src[start + in * step];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For radius 5 the key is ID followed by "5", so blurs with different radii never share a
        // cached file.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
