// Stand-in for the legacy step sending an item to its Result.
package S1;

import T1.s_2;
import T4.L_2;

public class t0_2 implements Runnable {
    final L_2 f;
    final s_2 r;

    public t0_2(L_2 future, s_2 result, int kind) {
        f = future;
        r = result;
    }

    public void run() {
        r.f(C0_2.K(f));
    }
}
