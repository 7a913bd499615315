// Stand-in for the media3 controller player task.
package app.tv.dispatch;

public interface ChainHandler {
    void dispatchEvent(PlayerWrapper player, ControllerInfo controller);
}
