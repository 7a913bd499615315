/*
 * A FrameLayout that also carries a dialog holder and a pending task for other code to set and
 * read.
 */
package app.runnable;

import android.content.Context;
import android.widget.FrameLayout;

import cache.ResourceCache;

public class FloatingView extends FrameLayout {

    public ResourceCache dialogHolder;
    public Runnable pendingTask;

    public FloatingView(Context context) {
        super(context);
    }
}
