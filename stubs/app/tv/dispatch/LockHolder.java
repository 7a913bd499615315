// Stand-in for a library object whose lock DispatchRunnable kind 2 takes as a barrier.
package app.tv.dispatch;

public class LockHolder {
    public final Object lock = new Object();
}
