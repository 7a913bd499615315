// Stand-in for the legacy ControllerLegacyCbForBroadcast.
package S1;

public class f1_2 {
    public final Object o;

    public f1_2(h1_2 stub) {
        o = stub;
    }
}
