// Stand-in for the media3 controller holder future.
package app.tv.dispatch;

import S1.z_2;

import android.os.Looper;

import java.util.concurrent.Executor;

public class ControllerFuture extends z_2 {
    public ControllerFuture(Looper applicationLooper) {}

    public void addListener(Runnable listener, Executor executor) {
        d(listener, executor);
    }
}
