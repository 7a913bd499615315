// Stand-in for the media3 SessionTask.
package app.tv.dispatch;

public interface EventDispatcher {
    Object intercept(SessionImpl session, ControllerInfo controller, int sequence);
}
