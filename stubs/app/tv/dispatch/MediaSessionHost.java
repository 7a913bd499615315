// Stand-in for the media3 MediaSessionService.
package app.tv.dispatch;

import S1.n0_2;
import S1.o0_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Handler;
import android.os.Looper;

public abstract class MediaSessionHost extends Service {
    final Handler h = new Handler(Looper.getMainLooper());
    final MediaNotifier notifier = new MediaNotifier(this);
    public ServiceTask session;

    public MediaNotifier getMediaNotifier(Object provider) {
        return notifier;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        session = new ServiceTask(this, (n0_2) this);
        h.post(new MediaSessionTask(this, session, 0));
    }

    @Override
    public void onDestroy() {
        session.session.released = true;
        l(session);
        super.onDestroy();
    }

    public void k(o0_2 session, boolean startInForegroundWhenPaused) {
        NotificationManager m = getSystemService(NotificationManager.class);
        m.createNotificationChannel(new NotificationChannel("playback", "Playback", NotificationManager.IMPORTANCE_LOW));
        m.notify(1, new Notification.Builder(this, "playback").setSmallIcon(android.R.drawable.ic_media_play).build());
    }

    public void l(o0_2 session) {
        getSystemService(NotificationManager.class).cancel(1);
        h.post(new MediaSessionTask(this, (ServiceTask) session, 1));
    }
}
