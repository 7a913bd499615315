/*
 * Holds the DanmakuConfig handed over by the settings panel; it is null until one is set.
 */
package app.player;

import app.config.DanmakuConfig;

public class PlayerManager {
    public DanmakuConfig controller;
}
