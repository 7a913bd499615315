// Stand-in for a one-shot deferred action.
package pending;

public class PendingAction {
    public Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }
}
