/*
 * Marker interface with no methods.
 */
package app.util;

public interface Node {}
