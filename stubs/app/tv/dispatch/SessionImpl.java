// Stand-in for the media3 MediaSessionImpl.
package app.tv.dispatch;

import S1.n0_2;

public class SessionImpl {
    public n0_2 e;
    public PlayerWrapper playerWrapper;
    public boolean released;

    public Object handleCustomCommand(ControllerInfo controller, SessionCommand command) {
        return e.a(command);
    }

    public boolean isReleased() {
        return released;
    }
}
