// Stand-in for the media3 SessionResult.
package S1;

public class U1_2 {
    public final int a;

    public U1_2(int code) {
        a = code;
    }
}
