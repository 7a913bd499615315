// Stand-in for the media3 MediaNotificationManager.
package S1;

import app.tv.dispatch.MediaSessionHost;

import java.util.concurrent.Executor;

public class H0_2 {
    public final Executor o;
    public final MediaSessionHost i_2;

    public H0_2(MediaSessionHost service, Executor mainExecutor) {
        i_2 = service;
        o = mainExecutor;
    }

    public boolean d(o0_2 session) {
        return !session.session.o();
    }
}
