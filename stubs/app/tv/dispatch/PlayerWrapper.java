// Stand-in for the media3 session's player wrapper.
package app.tv.dispatch;

import java.util.HashSet;
import java.util.Set;

public class PlayerWrapper {
    public Object player;
    public final Set commands = new HashSet();

    public PlayerWrapper(Object player) {
        this.player = player;
    }

    public Set m() {
        return commands;
    }
}
