/*
 * A callback with no arguments, called when a player event occurs.
 */
package app.playback;

public interface PlaybackSession { void onPlayerEvent(); }
