/*
 * A single-method callback that acts on a given PlayerListener, so it can be written as a lambda.
 */
package app.media;

public interface PlayerEvent { void invoke(PlayerListener listener); }
