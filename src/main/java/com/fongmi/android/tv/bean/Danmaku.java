/*
 * A danmaku choice identified by its file path. equals and hashCode use only url, so name and
 * selected don't affect lookups in sets or lists.
 */
package com.fongmi.android.tv.bean;

import java.io.File;

public final class Danmaku {
    public String name = "";
    public String url = "";
    public boolean selected;

    public static Danmaku from(String path) {
        Danmaku item = new Danmaku();
        item.name = new File(path).getName();
        item.url = path;
        return item;
    }

    /**
     * The empty instance has an empty url, which isEmpty reports and which equals any other empty
     * instance.
     */
    public static Danmaku empty() {
        return new Danmaku();
    }

    public boolean isEmpty() {
        return url.isEmpty();
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Danmaku && url.equals(((Danmaku) obj).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
