package com.fongmi.android.tv.utils;

public final class UrlUtil {
    public static String convert(String url) {
        url = url.trim();
        return url.startsWith("/") ? "file://" + url : url;
    }
}
