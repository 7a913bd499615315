// Stand-in for guava's ListenableFuture.
package T4;

import java.util.concurrent.Executor;

public interface B_2 extends F_2 {
    void d(Runnable listener, Executor executor);
}
