// Stand-in for guava's Futures.
package i6;

import T4.B_2;
import T4.F_2;
import T4.L_2;

import java.util.concurrent.ExecutionException;

public final class g_2 {
    public static B_2 y(Object value) {
        L_2 f = new L_2();
        f.m(value);
        return f;
    }

    public static Object v(F_2 future) throws ExecutionException {
        if (!future.isDone()) throw new IllegalStateException();
        try {
            return future.get();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
