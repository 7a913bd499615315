/*
 * Marker interface with no methods.
 */
package app.media;

public interface PlayerListener {}
