// Stand-in for the media3 MediaNotificationManager.
package app.tv.dispatch;

import S1.H0_2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class MediaNotifier extends H0_2 {
    public final MediaSessionHost service;
    public final HashMap controllerMap = new HashMap();
    public final Executor mainExecutor;

    public MediaNotifier(MediaSessionHost host) {
        super(host, new Handler(Looper.getMainLooper())::post);
        service = host;
        mainExecutor = o;
    }
}
