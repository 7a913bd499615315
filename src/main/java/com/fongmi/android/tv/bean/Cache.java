/*
 * Holds one shared Result in a static singleton; clear empties it and returns that same instance,
 * so a caller can chain put on it.
 */
package com.fongmi.android.tv.bean;

public class Cache {

    public static final Cache instance = new Cache();
    public Result result;

    public static Cache clear() {
        instance.result = null;
        return instance;
    }

    public void put(Result result) {
        this.result = result;
    }
}
