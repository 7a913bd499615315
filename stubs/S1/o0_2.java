// Stand-in for the media3 MediaSession.
package S1;

public class o0_2 {
    public C0_2 session;
}
