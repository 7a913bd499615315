// Stand-in for the notification controller listener.
package S1;

import app.tv.dispatch.MediaSessionHost;

public class G0_2 {
    public final MediaSessionHost i;
    public final o0_2 l;

    public G0_2(MediaSessionHost service, o0_2 session) {
        i = service;
        l = session;
    }
}
