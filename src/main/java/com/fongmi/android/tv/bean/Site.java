/*
 * A source with key, api and name plus an optional style.
 */
package com.fongmi.android.tv.bean;

public class Site {

    public String key = "", api = "", name = "";
    public Style style;

    public String getKey() {
        return key;
    }

    public Style getStyle() {
        return style;
    }

    /**
     * Falls back from the site's own style to the argument, then to a new "rect" style, so it
     * never returns null.
     */
    public Style getStyle(Style style) {
        return this.style != null ? this.style : style != null ? style : new Style("rect");
    }
}
