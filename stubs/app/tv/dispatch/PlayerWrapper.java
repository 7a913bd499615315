// Stand-in for the media3 session's player wrapper.
package app.tv.dispatch;

import A0.O_2;

import java.util.Set;

public class PlayerWrapper {
    public final O_2 player;

    public PlayerWrapper(O_2 player) {
        this.player = player;
    }

    public Set m() {
        return player.commands;
    }
}
