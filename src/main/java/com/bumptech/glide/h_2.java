/*
 * Groups unrelated static helpers for formats, playback sessions, node trees and drawables.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.stream.Stream;

import app.playback.PlaybackSession;
import p0.Format;

import nodes.Node;

public final class h_2 {
    /**
     * A Dolby Vision codecs string (dvhe, dvh1, dvav, dva1, dav1) needs passthrough.
     */
    public static boolean isDolbyVision(Format format) {
        // matches needs the whole string to fit, so this is a case-sensitive prefix test:
        // dvhe.05.06 passes, while hev1.1.6 and a null codecs fail.
        return format.codecs != null && format.codecs.matches("(dv|dav1).*");
    }

    /**
     * Dolby Vision profile 7, e.g. codecs "dvhe.07.06".
     */
    public static boolean isDolbyVisionProfile7(Format format) {
        // The 0 is optional, and any suffix must start with a dot: dvhe.07, dvh1.7 and dvhe.07.06
        // pass, but dvhe.17 fails.
        return format.codecs != null && format.codecs.matches("dvh[e1]\\.0?7(\\..*)?");
    }

    public static void notifyPlayerEvent(PlaybackSession session) {
        session.onPlayerEvent();
    }

    public static <T> Stream<T> descendants(Object root, Class<T> type) {
        Node node = (Node) root;
        // Walks the tree depth-first in pre-order: a node comes before its children, and each
        // child's subtree is finished before the next child. Only instances of type are kept.
        return Stream.concat(Stream.of(node), node.children.stream().flatMap(c -> descendants(c, Node.class))).filter(type::isInstance).map(type::cast);
    }

    public static Drawable getDrawable(int resId, Context context) {
        // An unknown id throws Resources.NotFoundException.
        return context.getDrawable(resId);
    }
}
