// Stand-in for media3's per-track info: one track of a group with its support level.
package trackselection;

import common.TrackGroup;

public class TrackInfo {
    public final int rendererIndex, trackIndex, support;
    public final TrackGroup group;
    public final SelectorParameters parameters;

    public TrackInfo(int rendererIndex, TrackGroup group, int trackIndex, SelectorParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
