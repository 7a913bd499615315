/*
 * Turns a Uri into a file path.
 */
package com.fongmi.android.tv.utils;

import android.net.Uri;
import android.os.Environment;

/**
 * A storage document ("primary:dir/file") maps under external storage; any other Uri gives its path.
 */
public final class FileUtil {

    public static String getPath(Uri uri) {
        String path = uri.getPath();
        int at = path == null ? -1 : path.indexOf("primary:");
        // A Uri that is not content, or a content path without "primary:", returns the path
        // unchanged, null included.
        if (!"content".equals(uri.getScheme()) || at < 0) return path;
        // Skips the eight characters of "primary:", so ".../primary:Movies/a.mp4" becomes the
        // external storage path plus "/Movies/a.mp4".
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path.substring(at + 8);
    }
}
