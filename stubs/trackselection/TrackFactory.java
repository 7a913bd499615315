// Stand-in for media3's per-renderer track-info factory.
package trackselection;

import collect.ArrayImmutableList;
import common.TrackGroup;

public interface TrackFactory { ArrayImmutableList createTrackGroups(int rendererIndex, TrackGroup group, int[] support); }
