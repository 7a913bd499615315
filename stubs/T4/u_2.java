// Stand-in for guava's direct executor.
package T4;

import java.util.concurrent.Executor;

public enum u_2 implements Executor {
    INSTANCE;

    public void execute(Runnable task) {
        task.run();
    }
}
