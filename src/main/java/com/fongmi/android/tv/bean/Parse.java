/*
 * A named parser entry whose int type selects how a play URL is resolved. Its header map starts
 * empty and is mutable.
 */
package com.fongmi.android.tv.bean;

import java.util.HashMap;
import java.util.Map;

/** type 1 is a JSON parser: url + play URL answers {"url": ..., "header": {...}}; type 0 is a web page to sniff. */
public class Parse {

    public final String name, url;
    public final int type;
    public final Map<String, String> header = new HashMap<>();

    public Parse(String name, int type, String url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    public String getName() {
        return name;
    }
}
