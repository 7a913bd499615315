/*
 * A keyed entry with one shared static list. getLive returns that mutable list itself, so callers
 * add to and remove from it directly.
 */
package com.fongmi.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

public class Keep {
    private static final List<Keep> LIVE = new ArrayList<>();

    public final String key;

    public Keep(String key) {
        this.key = key;
    }

    public static List<Keep> getLive() {
        return LIVE;
    }
}
