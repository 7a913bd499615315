/*
 * Ties an overlay view to the player's playWhenReady flag. schedule posts DispatchRunnable code 17
 * through App instead of touching the view directly. sync reads the flag at the moment it runs and
 * sets the view to GONE or VISIBLE to match it.
 */
package overlay;

import android.view.View;

import app.player.DrawableLoader;
import app.runnable.DispatchRunnable;

import com.fongmi.android.tv.App;

/**
 * The overlay shows while the player is paused and hides while it plays.
 */
public final class OverlayController {
    public final DrawableLoader playback;
    public final View overlay;

    public OverlayController(DrawableLoader playback, View overlay) {
        this.playback = playback;
        this.overlay = overlay;
    }

    public void schedule() {
        App.post(new DispatchRunnable(this, 17));
    }

    public void sync() {
        overlay.setVisibility(playback.player.playWhenReady ? View.GONE : View.VISIBLE);
    }
}
