/*
 * A FileDialog built with code 8 that also holds a DrawableLoader, which callers assign.
 */
package dialog;

import app.player.DrawableLoader;

public final class SubtitleDialog extends FileDialog {
    public DrawableLoader player;

    public SubtitleDialog() {
        super(8);
    }
}
