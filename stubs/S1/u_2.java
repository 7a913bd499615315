// Stand-in for the media3 LibraryResult.
package S1;

import p0.M_2;

public class u_2 {
    public final int a;
    public final M_2 b;

    public u_2(int code, M_2 item) {
        a = code;
        b = item;
    }
}
