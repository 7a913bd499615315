// Stand-in for the media3 MediaLibraryServiceLegacyStub.
package S1;

public class w0_2 {
    public final C0_2 v, t;
    public final C.h_2 u;

    public w0_2(C0_2 session, C.h_2 manager) {
        v = t = session;
        u = manager;
    }
}
