/*
 * Callback interface receiving the controller implementation whose state changed.
 */
package app.tv.dispatch;

public interface StateListener {
    void onStateChanged(ControllerImpl impl);
}
