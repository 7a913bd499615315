// Stand-in for the legacy step sending a session result.
package A0;

import T1.k_2;

public class B_2 implements Runnable {
    final T4.B_2 f;
    final k_2 r;

    public B_2(T4.B_2 future, k_2 result, int kind) {
        f = future;
        r = result;
    }

    public void run() {
        try {
            r.f(i6.g_2.v(f));
        } catch (Exception e) {
            r.e();
        }
    }
}
