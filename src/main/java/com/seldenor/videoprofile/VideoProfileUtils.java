package com.seldenor.videoprofile;

import java.util.Locale;

/**
 * Formats the lengths and sizes the video trim screen shows.
 */
public class VideoProfileUtils {

    private VideoProfileUtils() {
    }

    /** A length in milliseconds as minutes and seconds, e.g. 75000 as "01:15". */
    public static String getMinuteSeconds(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /** A size in bytes in the largest fitting unit, e.g. 52428800 as "50.0 MB". */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1f KB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1f MB", mb);
        }
        return String.format(Locale.US, "%.1f GB", mb / 1024.0);
    }
}
