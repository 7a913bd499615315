/*
 * An empty type with no fields or behaviour.
 */
package com.fongmi.android.tv.bean;

public final class Drm {
}
