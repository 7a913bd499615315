// Stand-in for the library session's handler executor.
package S1;

import android.os.Looper;

import java.util.concurrent.Executor;

public class z0_2 implements Executor {
    final C0_2 s;

    public z0_2(C0_2 session, int kind) {
        s = session;
    }

    public void execute(Runnable task) {
        if (Looper.myLooper() == s.w.getLooper()) task.run();
        else s.w.post(task);
    }
}
