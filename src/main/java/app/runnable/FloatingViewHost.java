/*
 * Wraps a FloatingView; show() posts a dispatch task to the main thread instead of running it
 * right away.
 */
package app.runnable;

import com.fongmi.android.tv.App;

public class FloatingViewHost {

    public final FloatingView view;

    public FloatingViewHost(FloatingView view) {
        this.view = view;
    }

    public void show() {
        App.post(new DispatchRunnable(this, 0));
    }
}
