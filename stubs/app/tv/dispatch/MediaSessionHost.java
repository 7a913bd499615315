// Stand-in for the media3 MediaSessionService.
package app.tv.dispatch;

import S1.o0_2;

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

    /**
     * Unlike media3's onGetSession, which receives the connecting controller's info, this stub's
     * takes no argument and onCreate calls it once.
     */
    public abstract ServiceTask onGetSession();

    @Override
    public void onCreate() {
        super.onCreate();
        session = onGetSession();
        h.post(new MediaSessionTask(this, session, 0));
    }

    @Override
    public void onDestroy() {
        session.session.released = true;
        l(session);
        super.onDestroy();
    }

    /** Posts the session's notification (id 1). */
    public abstract void k(o0_2 session, boolean startInForegroundWhenPaused);

    public void l(o0_2 session) {
        getSystemService(NotificationManager.class).cancel(1);
        h.post(new MediaSessionTask(this, (ServiceTask) session, 1));
    }
}
