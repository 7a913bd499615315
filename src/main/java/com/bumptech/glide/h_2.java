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
    public static boolean A(Format format) {
        return format.k != null && format.k.matches("(dv|dav1).*");
    }

    /**
     * Dolby Vision profile 7, e.g. codecs "dvhe.07.06".
     */
    public static boolean B(Format format) {
        return format.k != null && format.k.matches("dvh[e1]\\.0?7(\\..*)?");
    }

    public static void b(PlaybackSession session) {
        session.onPlayerEvent();
    }

    public static <T> Stream<T> O(Object root, Class<T> type) {
        Node node = (Node) root;
        return Stream.concat(Stream.of(node), node.children.stream().flatMap(c -> O(c, Node.class))).filter(type::isInstance).map(type::cast);
    }

    public static Drawable s(int resId, Context context) {
        return context.getDrawable(resId);
    }
}
