package com.pv.pvtrades.websocket.util;

import java.io.File;
import java.util.Locale;

/**
 * File facts shown in a file bubble.
 */
public class FileUtils {

    /**
     * The name after the last "/", e.g. "report.pdf" for "/sdcard/docs/report.pdf".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Size of the file at path in B, KB or MB, e.g. "12.5 KB"; "0 B" when there is no such file.
     */
    public static String getFileSize(String path) {
        long bytes = new File(path).length();
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }

    /**
     * The lower-case extension without the dot, e.g. "pdf"; "" when the name has none.
     */
    public static String getExtensionName(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }
}
