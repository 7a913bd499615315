// Stand-in for the media3 player implementation: keeps its item, source, position, state, commands and track parameters; tells its listeners what it reports.
package A0;

import O4.a0_2;

import app.controls.ControlView;
import app.media.TrackParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p0.M_2;
import p0.X_2;
import p0.c0_2;
import p0.v0_2;
import p0.z0_2;

public class O_2 implements ControlView.Player {
    public final List<c0_2> listeners = new ArrayList<>();
    public M_2 item;
    public String uri;
    public String mimeType;
    public Map<String, String> headers;
    public long position;
    public int state = 1;
    public int repeatMode;
    public boolean playWhenReady;
    public v0_2 tracks = new v0_2(new a0_2(Collections.emptyList()));
    public final Set<Integer> commands = new HashSet<>(Set.of(1, 2, 3, 4, 5, 15, 16, 29, 30, 31));
    public TrackParameters trackParameters = new TrackParameters();
    public float speed = 1;

    public boolean isCommandAvailable(int command) {
        return commands.contains(command);
    }

    public TrackParameters getTrackParameters() {
        return trackParameters;
    }

    public void setTrackParameters(TrackParameters parameters) {
        trackParameters = parameters;
    }

    public float getSpeed() {
        return speed;
    }

    public void addListener(c0_2 listener) {
        listeners.add(listener);
    }

    public void setMediaItem(M_2 item, String uri, String mimeType, Map<String, String> headers) {
        this.item = item;
        this.uri = uri;
        this.mimeType = mimeType;
        this.headers = headers;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public void z() {
        position = 0;
    }

    public void b() {
        reportState(2);
    }

    public long getCurrentPosition() {
        return position;
    }

    public M_2 K0() {
        return item;
    }

    public v0_2 d0() {
        return tracks;
    }

    public void play() {
        // Listeners hear every call here, while media3 reports onPlayWhenReadyChanged only when
        // the value changes.
        playWhenReady = true;
        for (c0_2 listener : listeners) listener.onPlayWhenReadyChanged(true);
    }

    public void pause() {
        playWhenReady = false;
        for (c0_2 listener : listeners) listener.onPlayWhenReadyChanged(false);
    }

    /**
     * Unlike media3, which tells listeners when stop moves the state to idle, this sets the state
     * silently.
     */
    public void stop() {
        state = 1;
    }

    public void release() {
        stop();
        listeners.clear();
    }

    public void reportState(int state) {
        this.state = state;
        for (c0_2 listener : listeners) listener.w(state);
    }

    public void reportTracks(v0_2 tracks) {
        this.tracks = tracks;
        for (c0_2 listener : listeners) listener.g0(tracks);
    }

    public void reportVideoSize(z0_2 size) {
        for (c0_2 listener : listeners) listener.d(size);
    }

    public void reportFirstFrame() {
        for (c0_2 listener : listeners) listener.i0();
    }

    public void reportError(X_2 error) {
        state = 1;
        for (c0_2 listener : listeners) listener.k0(error);
    }
}
