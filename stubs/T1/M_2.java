// Stand-in for the legacy QueueItem.
package T1;

import android.media.MediaDescription;

public class M_2 {
    public final MediaDescription a;
    public final long b;

    /**
     * Accepts any id, while the support library's QueueItem throws for UNKNOWN_ID or a null
     * description.
     */
    public M_2(Object queueItem, MediaDescription description, long id) {
        a = description;
        b = id;
    }
}
