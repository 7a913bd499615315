/*
 * Logs a String.format message at debug level under the given tag.
 */
package com.github.catvod.crawler;

import android.util.Log;

public class SpiderDebug {

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
