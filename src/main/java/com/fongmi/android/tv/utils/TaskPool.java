/*
 * Holds one shared H_2 built on a cached thread pool; the activities run their background work
 * through it.
 */
package com.fongmi.android.tv.utils;

import T4.H_2;

import java.util.concurrent.Executors;

public final class TaskPool {
    public static final H_2 executor = new H_2(Executors.newCachedThreadPool());
}
