// Stand-in for the media3 MediaSessionStub.
package app.tv.dispatch;

public final class SessionStub {
    public static void sendSessionResult(SessionImpl session, ControllerInfo controller, int sequence, SessionResult result) {
        // Only stores the result in the controller's map, unlike media3, which sends it on to the
        // controller.
        controller.results.put(sequence, result);
    }
}
