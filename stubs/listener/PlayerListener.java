// Stand-in for a player's video-surface listener.
package listener;

import android.view.Surface;

public class PlayerListener {
    public final Player player;

    public PlayerListener(Player player) {
        this.player = player;
    }

    public interface Player {
        void setVideoSurface(Surface surface);
    }
}
