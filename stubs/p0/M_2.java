// Stand-in for the media3 MediaItem.
package p0;

import android.os.Bundle;

public class M_2 {
    public String id, title, subtitle, artworkUri;
    public String uri;
    public boolean browsable, playable;
    public int mediaType;
    public Bundle extras;
}
