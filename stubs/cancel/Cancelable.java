// Stand-in for a cancellable handle.
package cancel;

public interface Cancelable {
    void cancel();
}
