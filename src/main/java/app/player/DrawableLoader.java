/*
 * Wraps a PlayerEngine for the playback service. start() builds a DanmakuSource for an item,
 * copies its URL and headers into the engine, resets per-stream state, and prepares from position
 * 0 before playing. Every prepare re-arms a single 15 s timeout on the main handler, and stop()
 * and release() cancel it. Danmaku and subtitles added later go into the current source.
 */
package app.player;

import A0.O_2;

import app.player2.DanmakuSource;
import app.support.EventHolder;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Sub;
import com.fongmi.android.tv.service.PlaybackService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import p0.M_2;
import p0.z0_2;

/**
 * The service's player manager. A stream that reaches no ready or ended state within 15 s reports the timeout.
 */
public final class DrawableLoader {
    public final PlaybackService service;
    public final PlayerEngine engine = new PlayerEngine();
    /**
     * The same player object the engine owns, so calls made here and in the engine act on one
     * instance.
     */
    public final O_2 player = engine.player;
    public final PlayerManager manager = new PlayerManager();
    /**
     * Starts as an empty list, and each start() points it at the current source's comments.
     */
    public final EventHolder danmakuList = new EventHolder();
    public final Runnable timeout;
    public DanmakuSource source;
    public z0_2 videoSize;
    public boolean trackApplied;
    public int errorCount;

    public DrawableLoader(PlaybackService service) {
        this.service = service;
        // A single Runnable instance is kept so that removeCallbacks can find and cancel its
        // pending post.
        timeout = new PlaybackRunnable(service, 0);
        danmakuList.value = new ArrayList<>();
        player.addListener(new PlayerListener(this));
    }

    public void start(M_2 item, Map<String, String> headers, List<Danmaku> danmaku) {
        // A null danmaku list becomes an empty one.
        source = new DanmakuSource(item.title, item.uri, headers, "", null, new ArrayList<Sub>(), danmaku == null ? new ArrayList<>() : danmaku, null);
        source.applyUserAgent();
        danmakuList.value = source.comments;
        engine.item = item;
        engine.url = item.uri;
        // The engine takes its headers from the source after applyUserAgent has run, so any change
        // that call makes is included.
        engine.headers = (Map<String, String>) source.primary;
        // Clearing the MIME type stops a value set for the previous stream from reaching reload
        // for this one.
        engine.sourceFactory.mimeType = null;
        trackApplied = false;
        errorCount = 0;
        prepare(0);
        play();
    }

    /**
     * Valid only after start(); before it, source is null.
     */
    public String getKey() {
        return (String) source.url;
    }

    public void setDanmaku(Danmaku danmaku) {
        // Calls made before the first start() are ignored.
        if (source != null) source.addDanmaku(danmaku);
    }

    public void setSubtitle(Sub sub) {
        // The new subtitle goes to the front of the list.
        if (source != null) ((List<Sub>) source.secondary).add(0, sub);
    }

    public void retry() {
        // Reloads the same stream at the current position, which also re-arms the timeout.
        prepare(player.getCurrentPosition());
    }

    private void prepare(long positionMs) {
        // Removing first means repeated prepares leave one pending timeout, counted from the
        // latest call, instead of stacking them.
        App.removeCallbacks(timeout);
        App.post(timeout, 15000);
        engine.reload(positionMs);
    }

    public void play() {
        player.play();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        App.removeCallbacks(timeout);
        // The timeout is cancelled before the player stops, so it cannot fire for a stopped
        // stream.
        player.stop();
    }

    public void release() {
        // Stopping first cancels the pending timeout before the player is released.
        stop();
        player.release();
    }

    public boolean isRepeat() {
        // Any nonzero repeat mode counts as repeat; setRepeat only ever writes 0 or 1.
        return player.repeatMode != 0;
    }

    public void setRepeat(boolean repeat) {
        player.repeatMode = repeat ? 1 : 0;
    }
}
