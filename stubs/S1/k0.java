// Stand-in for a media3 callback taking parsed items.
package S1;

import O4.a0_2;

public interface k0 {
    void a(o0_2 session, K0_2 controller, a0_2 items);
}
