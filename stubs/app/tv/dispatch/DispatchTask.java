// Stand-in for a library's deferred task that DispatchRunnable kind 3 executes.
package app.tv.dispatch;

public interface DispatchTask {
    void execute();
}
