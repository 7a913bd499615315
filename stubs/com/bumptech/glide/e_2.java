// Stand-in for the typeface compat util: memory-maps a font file, null when it cannot be opened.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class e_2 {
    public static MappedByteBuffer D(Context context, Uri uri) {
        // The URI's path is opened as a plain file, whereas androidx opens it through the content
        // resolver.
        try (FileChannel channel = new FileInputStream(uri.getPath()).getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }
}
