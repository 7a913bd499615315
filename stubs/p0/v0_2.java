// Stand-in for the media3 Tracks: the current track groups.
package p0;

import O4.a0_2;

public class v0_2 {
    public final a0_2 a;

    public v0_2(a0_2 groups) {
        a = groups;
    }
}
