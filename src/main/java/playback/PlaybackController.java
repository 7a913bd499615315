/*
 * Writes the player's current position into a time view. schedule posts DispatchRunnable code 15
 * through App instead of updating immediately.
 */
package playback;

import android.text.format.DateUtils;
import android.widget.TextView;

import app.player.DrawableLoader;
import app.runnable.DispatchRunnable;

import com.fongmi.android.tv.App;

/**
 * Shows the player's position in the time view.
 */
public final class PlaybackController {
    public final DrawableLoader playback;
    public final TextView time;

    public PlaybackController(DrawableLoader playback, TextView time) {
        this.playback = playback;
        this.time = time;
    }

    public void schedule() {
        App.post(new DispatchRunnable(this, 15));
    }

    public void update() {
        // Milliseconds are cut to whole seconds before formatting, so 65000 ms and 65999 ms both
        // show as 01:05.
        time.setText(DateUtils.formatElapsedTime(playback.player.getCurrentPosition() / 1000));
    }
}
