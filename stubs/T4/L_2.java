// Stand-in for guava's SettableFuture.
package T4;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class L_2 implements B_2 {
    Object v;
    Throwable x;
    boolean done;
    final ArrayList<Runnable> ls = new ArrayList<>();

    public boolean m(Object value) {
        return c(value, null);
    }

    /**
     * A CancellationException given here makes isCancelled true and get rethrow it, while guava
     * records it as a failure, so isCancelled stays false.
     */
    public boolean n(Throwable t) {
        return c(null, t);
    }

    public boolean cancel(boolean interrupt) {
        return c(null, new CancellationException());
    }

    public void k(B_2 f) {
        f.d(() -> {
            try {
                m(i6.g_2.v(f));
            } catch (Exception e) {
                n(e instanceof ExecutionException ? e.getCause() : e);
            }
        }, u_2.INSTANCE);
    }

    boolean c(Object value, Throwable t) {
        ArrayList<Runnable> run;
        synchronized (this) {
            if (done) return false;
            v = value;
            x = t;
            done = true;
            notifyAll();
            run = new ArrayList<>(ls);
        }
        for (Runnable r : run) r.run();
        return true;
    }

    public void d(Runnable listener, Executor executor) {
        Runnable r = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                ls.add(r);
                return;
            }
        }
        r.run();
    }

    public synchronized boolean isCancelled() {
        return x instanceof CancellationException;
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) wait();
        return value();
    }

    public synchronized Object get(long time, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done && time > 0) wait(unit.toMillis(time) + 1);
        if (!done) throw new TimeoutException();
        return value();
    }

    Object value() throws ExecutionException {
        if (isCancelled()) throw (CancellationException) x;
        if (x != null) throw new ExecutionException(x);
        return v;
    }
}
