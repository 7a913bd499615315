/*
 * Builds an M_2 by copying each argument into the field of the same name, with no checks or
 * defaults, so null strings and null extras stay null.
 */
package item;

import android.os.Bundle;

import p0.M_2;

public final class ItemFactory {

    public static M_2 create(String id, boolean browsable, boolean playable, int mediaType, String title, String subtitle, String artworkUri, Bundle extras) {
        M_2 item = new M_2();
        item.id = id;
        item.browsable = browsable;
        item.playable = playable;
        item.mediaType = mediaType;
        item.title = title;
        item.subtitle = subtitle;
        item.artworkUri = artworkUri;
        item.extras = extras;
        return item;
    }
}
