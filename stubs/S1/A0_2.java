// Stand-in for the library check of an item result.
package S1;

import T4.B_2;

public class A0_2 implements Runnable {
    final B_2 f;

    public A0_2(C0_2 session, B_2 future, K0_2 browser, int kind) {
        f = future;
    }

    public void run() {
        u_2 r = (u_2) C0_2.K(f);
        if (r != null && r.a == 0 && r.b == null) s0.b_2.m("MediaLibrarySessionImpl", "No item");
    }
}
