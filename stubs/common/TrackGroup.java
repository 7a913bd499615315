// Stand-in for media3's TrackGroup: a group of track formats.
package common;

public class TrackGroup {
    public final Object[] formats;
    public final int length;
    public int c;

    public TrackGroup(Object... formats) {
        // An empty format list is accepted here, unlike media3's TrackGroup, which requires at
        // least one format.
        this.formats = formats;
        length = formats.length;
    }
}
