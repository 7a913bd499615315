// Stand-in for guava's ListeningExecutorService.
package T4;

import java.util.concurrent.Executor;

public class H_2 implements Executor {
    final Executor e;

    public H_2(Executor delegate) {
        e = delegate;
    }

    public void execute(Runnable task) {
        e.execute(task);
    }

    public void a(Runnable task) {
        e.execute(task);
    }
}
