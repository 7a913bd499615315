// Stand-in for the media3 Util transformFutureAsync.
package s0;

import T4.B_2;
import T4.L_2;
import T4.u_2;

import java.util.concurrent.ExecutionException;
import java.util.function.Function;

public final class I_2 {
    public static L_2 l0(B_2 future, Function function) {
        L_2 out = new L_2();
        future.d(() -> {
            try {
                out.k((B_2) function.apply(i6.g_2.v(future)));
            } catch (Exception e) {
                out.n(e instanceof ExecutionException ? e.getCause() : e);
            }
        }, u_2.INSTANCE);
        return out;
    }
}
