/*
 * A subtitle choice built from a file path and named after the last path segment.
 */
package com.fongmi.android.tv.bean;

import java.io.File;

public final class Sub {
    public String name;
    public String url;

    public static Sub from(String path) {
        Sub item = new Sub();
        item.name = new File(path).getName();
        item.url = path;
        return item;
    }
}
