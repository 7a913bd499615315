/*
 * Holds the MIME type that PlayerEngine passes with each media item.
 */
package app.source;

public final class SourceFactory {
    public String mimeType;
}
