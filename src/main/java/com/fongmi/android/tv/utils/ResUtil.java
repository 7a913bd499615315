/*
 * Formats a string resource with the given args through the App instance.
 */
package com.fongmi.android.tv.utils;

import com.fongmi.android.tv.App;

public final class ResUtil {

    public static String getString(int resId, Object... args) {
        return App.instance.getString(resId, args);
    }
}
