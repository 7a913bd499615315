/*
 * An empty public class with no fields or methods.
 */
package app.media;

public class Metadata {
}
