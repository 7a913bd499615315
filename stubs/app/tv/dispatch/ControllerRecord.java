// Stand-in for the notification controller record.
package app.tv.dispatch;

public class ControllerRecord {
    public final ControllerFuture future;

    public ControllerRecord(ControllerFuture future) {
        this.future = future;
    }
}
