/*
 * Both public methods use the two cache folders the Context reports and skip the external one when
 * it is null. getFolderSize walks each tree recursively and adds up the file lengths.
 * getFormatSize turns the byte total into a two-decimal string in the largest unit whose value is
 * at least 1. clearAllCache empties the folders but keeps the folders themselves.
 */
package com.pv.pvtrades.manager;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its size as text and clearing it (the internal and the external cache folder).
 */
public class CacheDataManager {

    /**
     * The size of both cache folders, e.g. "0K", "12.50K", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += getFolderSize(external);
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteContents(external);
        }
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a missing or unreadable folder, and that case is treated as
        // nothing to delete.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are deleted first because File.delete removes a directory only when it
                // is empty.
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // A plain file counts its length in bytes.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            // Anything under 1024 bytes shows as "0K". For example, 12,800 bytes gives 12.50K and
            // 3,355,443 bytes gives 3.20MB.
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // Locale.US keeps the decimal separator a dot whatever the device language.
            return String.format(Locale.US, "%.2fK", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
