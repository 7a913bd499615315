// Stand-in for the media3 MediaSessionLegacyStub.
package S1;

import T1.J_2;

import java.util.List;

public class h1_2 {
    public final J_2 n = new J_2();

    public static void L(J_2 session, List queue) {
        session.q = queue;
    }
}
