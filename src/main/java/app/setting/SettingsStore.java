/*
 * Reads and writes typed values in one private preferences file named settings. Each write is
 * applied asynchronously, while reads see the new value at once.
 */
package app.setting;

import android.content.SharedPreferences;

import com.fongmi.android.tv.App;

/**
 * The app's settings on its SharedPreferences. Writers take the value first; getInt takes the
 * default first, the other getters the key first.
 */
public final class SettingsStore {

    private static SharedPreferences prefs() {
        // Mode 0 is the private mode. App.instance must already have been set by App.onCreate.
        return App.instance.getSharedPreferences("settings", 0);
    }

    public static void put(boolean value, String key) {
        // apply() queues the disk write and returns without waiting for it.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void put(int value, String key) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void put(float value, String key) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static void save(String value, String key) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as "".
        return prefs().getString(key, "");
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static int getInt(int defaultValue, String key) {
        return prefs().getInt(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        // A key stored under a different type fails with ClassCastException.
        return prefs().getFloat(key, defaultValue);
    }
}
