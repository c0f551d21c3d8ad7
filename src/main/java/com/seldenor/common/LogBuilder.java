package com.seldenor.common;

import android.util.Log;

/**
 * Helper class for logging
 */
public class LogBuilder {

    private static final String LOG_PREFIX = "BMApp_";
    private static final int LOG_PREFIX_LENGTH = LOG_PREFIX.length();
    /**
     * Older Android versions reject log tags longer than 23 characters.
     */
    private static final int MAX_LOG_TAG_LENGTH = 23;

    private LogBuilder() {
        // Empty Constructor
    }

    /**
     * Log message to verbose
     * @param tag   name or simple name of class.
     * @param message   message you need to show in logcat
     */
    public static void LOGV(final String tag, final String message) {
        Log.v(tag, message);
    }

    /**
     * Log message to debug
     * @param tag   name or simple name of class.
     * @param message   message you need to show in logcat
     */
    public static void LOGD(final String tag, final String message) {
        Log.d(tag, message);
    }

    /**
     * Log message to error
     * @param tag   name or simple name of class.
     * @param message   message you need to show in logcat
     */
    public static void LOGE(final String tag, final String message) {
        Log.e(tag, message);
    }

    /**
     * Log message to verbose
     * @param tag   name or simple name of class.
     * @param message   message you need to show in logcat
     * @param cause   throwable exceptions
     */
    public static void LOGV(final String tag, final String message,final Throwable cause) {
        Log.v(tag, message, cause);
    }


    /**
     * Log message to debug
     * @param tag   name or simple name of class.
     * @param message   message you need to show in logcat
     * @param cause   throwable exceptions
     */
    public static void LOGD(final String tag, final String message,final Throwable cause) {
        Log.d(tag, message, cause);
    }

    /**
     * Log message to error
     * @param tag   name or simple name of class.
     * @param message   message you need to show in logcat
     * @param cause throwable exceptions
     */
    public static void LOGE(final String tag, final String message,final Throwable cause) {
        Log.e(tag, message, cause);
    }

    /**
     * Builds a log tag with the app prefix, shortened to stay under the tag length limit
     * @param str   name of the activity
     */
    public static String makeLogTag(final String str) {
        // The prefix is 6 characters, leaving 17; a longer name is cut to 16, so a 20-character
        // name gives a 22-character tag while a 17-character one gives 23.
        if (str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
            return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1);
        }

        return LOG_PREFIX + str;
    }

    /**
     * Don't use this when obfuscating class names!
     * @param cls   name of the activity
     */
    public static String makeLogTag(final Class cls) {
        return makeLogTag(cls.getSimpleName());
    }
}
