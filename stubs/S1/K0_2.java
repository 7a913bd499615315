// Stand-in for the media3 ControllerInfo.
package S1;

public class K0_2 {
    public final int c;
    public final Object d;

    public K0_2(int version, Object callback) {
        c = version;
        d = callback;
    }
}
