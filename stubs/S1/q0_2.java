// Stand-in for the legacy item conversion.
package S1;

import java.util.function.Function;

public class q0_2 implements Function {
    public q0_2(w0_2 stub, int kind) {}

    public Object apply(Object result) {
        u_2 r = (u_2) result;
        return i6.g_2.y(r == null || r.a != 0 || r.b == null ? null : t_2.a(r.b, null));
    }
}
