// Stand-in for a media3 step handing items to a callback.
package O3;

import O4.a0_2;

import S1.K0_2;
import S1.k0;
import S1.o0_2;

public class e_2 implements Runnable {
    final o0_2 s;
    final K0_2 c;
    final a0_2 i;
    final k0 k;

    public e_2(o0_2 session, K0_2 controller, String encoded, a0_2 items, k0 callback, int kind) {
        s = session;
        c = controller;
        i = items;
        k = callback;
    }

    public void run() {
        k.a(s, c, i);
    }
}
