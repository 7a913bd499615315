/*
 * Reads the screen width and height in pixels from the App's display metrics, fresh on each call.
 */
package com.fongmi.android.tv.utils;

import com.fongmi.android.tv.App;

public class ScreenUtil {

    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return App.instance.getResources().getDisplayMetrics().heightPixels;
    }
}
