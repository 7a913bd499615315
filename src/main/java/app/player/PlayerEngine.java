/*
 * Holds what the player needs to load a stream, namely the item, URL, MIME type and headers, and
 * reads or writes track selection through the player's track groups. A change to these fields
 * takes effect only on the next reload(). getTracks() lists every track with its group and index,
 * the same form setTrack() reads back.
 */
package app.player;

import A0.O_2;

import app.source.SourceFactory;

import com.fongmi.android.tv.bean.Track;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import p0.Format;
import p0.M_2;
import p0.X_2;
import p0.u0_2;

public final class PlayerEngine {
    public final O_2 player = new O_2();
    public final SourceFactory sourceFactory = new SourceFactory();
    public boolean autoDecode;
    public int decode;
    public M_2 item;
    public String url;
    public Map<String, String> headers;

    public void reload(long positionMs) {
        // The MIME type comes from sourceFactory, and a null there is passed through unchanged.
        player.setMediaItem(item, url, sourceFactory.mimeType, headers);
        // The seek applies to the media item set just above.
        player.seekTo(positionMs);
        player.b();
    }

    /**
     * Each saved track selects its track alone in its group when the group has the saved type.
     */
    public void setTrack(List<Track> tracks) {
        for (Track track : tracks) {
            // Groups are looked up by the saved group number, so a saved list only fits the same
            // track layout.
            u0_2 group = (u0_2) player.d0().a.get(track.group);
            if (group.b.c != track.type) continue;
            // The whole group is cleared first, so an entry with selected false leaves its group
            // with nothing selected. When several entries name one group, only the last one
            // counts.
            Arrays.fill(group.e, false);
            group.e[track.track] = track.selected;
        }
    }

    public List<Track> getTracks() {
        List<Track> tracks = new ArrayList<>();
        for (int g = 0; g < player.d0().a.size(); g++) {
            u0_2 group = (u0_2) player.d0().a.get(g);
            // group.a is used as the number of tracks in the group.
            for (int i = 0; i < group.a; i++) {
                Track track = new Track();
                track.type = group.b.c;
                track.group = g;
                track.track = i;
                track.selected = group.e[i];
                tracks.add(track);
            }
        }
        return tracks;
    }

    public Format getVideoFormat() {
        for (Object o : player.d0().a) {
            u0_2 group = (u0_2) o;
            // Returns the format of the first selected track in the first group of type 2, or null
            // when there is none.
            if (group.b.c == 2) for (int i = 0; i < group.a; i++) if (group.e[i]) return group.a(i);
        }
        return null;
    }

    public String getErrorMessage(X_2 error) {
        // Passes through the error's own message, which may be null.
        return error.getMessage();
    }
}
