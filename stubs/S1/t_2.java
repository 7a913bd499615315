// Stand-in for the media3 legacy conversion helpers.
package S1;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.media.browse.MediaBrowser;
import android.os.Bundle;

import p0.M_2;

public final class t_2 {
    public static Bundle h(Context context, Bundle extras) {
        return extras;
    }

    public static Object a(M_2 item, Bitmap artwork) {
        return new MediaBrowser.MediaItem(i(item, artwork), (item.browsable ? 1 : 0) | (item.playable ? 2 : 0));
    }

    public static MediaDescription i(M_2 item, Bitmap artwork) {
        // Sets only id, title, subtitle and artwork, unlike media3's fuller conversion.
        return new MediaDescription.Builder().setMediaId(item.id).setTitle(item.title).setSubtitle(item.subtitle).setIconBitmap(artwork).build();
    }
}
