// Stand-in for the media3 MediaLibraryServiceLegacyStub.
package S1;

import app.player.BackgroundTask;

import java.util.concurrent.atomic.AtomicReference;

import util.StringConstants;

public class w0_2 {
    public final C0_2 v, t;
    public final C.h_2 u;

    public w0_2(C0_2 session, C.h_2 manager) {
        v = t = session;
        u = manager;
    }

    /** A legacy browser connects: the session's connect answer, got on its handler, registers its commands. */
    public void onGetRoot(K0_2 controller) {
        AtomicReference<I0_2> result = new AtomicReference<>();
        s0.h_2 done = new s0.h_2();
        StringConstants.postOrRun(v.w, new BackgroundTask(this, result, controller, done, 13));
        done.block();
        u.c(null, controller, result.get().a, result.get().b);
    }
}
