// Stand-in for the media3 Format: a track's format, here only its codecs string.
package p0;

public class Format {
    public final String codecs;

    public Format(String codecs) {
        this.codecs = codecs;
    }
}
