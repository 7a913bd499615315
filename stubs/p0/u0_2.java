// Stand-in for the media3 Tracks.Group: a track group with each track's selected flag.
package p0;

import common.TrackGroup;

public class u0_2 {
    public final int a;
    public final TrackGroup b;
    public final boolean[] e;

    /**
     * Does not check that selected has one entry per track, unlike media3's Tracks.Group, which
     * throws on a mismatch.
     */
    public u0_2(TrackGroup group, boolean[] selected) {
        a = group.length;
        b = group;
        e = selected;
    }

    public Format a(int index) {
        return (Format) b.formats[index];
    }
}
