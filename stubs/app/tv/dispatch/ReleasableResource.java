// Stand-in for a library resource that DispatchRunnable kind 1 releases.
package app.tv.dispatch;

public interface ReleasableResource {
    void release();
}
