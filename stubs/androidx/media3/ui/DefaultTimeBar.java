// Stand-in for the media3 DefaultTimeBar.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;

public class DefaultTimeBar extends View {
    public boolean scrubbing;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public void d(boolean canceled) {
        // Unlike media3, this notifies no listeners.
        scrubbing = false;
    }
}
