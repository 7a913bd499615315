/*
 * A Mapping whose kind picks the result: kind 23 gives a Keep's key, and any other kind gives a
 * stream of a Group's channels.
 */
package com.fongmi.android.tv.utils;

import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.bean.Keep;
import java.util.stream.Stream;

public final class StreamMapper extends Mapping<Stream> {
    public final int kind;

    public StreamMapper(int kind) {
        this.kind = kind;
    }

    @Override
    Object map(Object item) {
        return kind == 23 ? ((Keep) item).key : ((Group) item).getChannel().stream();
    }
}
