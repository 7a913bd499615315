/*
 * Reacts to player events for a DrawableLoader: it records the video size, applies saved tracks
 * once, cancels the load timeout, notifies service callbacks and chooses how to recover from
 * errors. An error leads to a reload with adjusted settings, an immediate report, or one retry
 * before reporting, with the loader's errorCount deciding the last case.
 */
package app.player;

import android.util.Log;

import app.event.ItemConsumer;
import app.setting.SettingsStore;

import com.bumptech.glide.f_2;
import com.bumptech.glide.h_2;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Track;

import java.util.List;

import O4.a_2;

import p0.X_2;
import p0.c0_2;
import p0.u0_2;
import p0.v0_2;
import p0.z0_2;

public final class PlayerListener implements c0_2 {

    public final DrawableLoader playback;

    public PlayerListener(DrawableLoader playback) {
        this.playback = playback;
    }

    @Override
    public final void d(z0_2 videoSize) {
        playback.videoSize = videoSize;
    }

    @Override
    public final void g0(v0_2 tracks) {
        // Runs only while tracks.a is non-empty and the flag is false; trackApplied is set even
        // when no saved tracks exist or setTrack throws, so later calls skip this block while the
        // flag stays true.
        if (!tracks.a.isEmpty() && ! playback.trackApplied) {
            List<Track> items = Track.find(playback.getKey());
            if (!items.isEmpty()) try {
                playback.engine.setTrack(items);
            } catch (Exception e) {
                e.printStackTrace();
            }
            playback.service.callbacks.forEach(new ItemConsumer(7));
            playback.trackApplied = true;
        }
    }

    @Override
    public final void k0(X_2 error) {
        var service = playback.service;
        var engine = playback.engine;
        // Action 1 means a reload was started and 3 means report at once, while the starting value
        // 2 means no recovery was applied and leads to the retry-or-report step below.
        var action = 2;
        switch (error.i) {
            case 1002, 2000, 3001, 3002, 3003, 3004 -> {
                if (error.i == 1002) {
                    try {
                        engine.player.z();
                        engine.player.b();
                    } catch (Exception e) {
                        Log.w("ExoPlayerEngine", "seekToDefaultPosition failed.", e);
                    }
                } else {
                    // Reload with an explicit MIME type
                    engine.sourceFactory.mimeType = error.i == 3003 || error.i == 3001 || error.i == 2000 ? "application/x-mpegURL" : error.i == 3004 || error.i == 3002 ? "application/octet-stream" : null;
                    // Reloads at the current position so playback resumes where it failed, now
                    // with the chosen MIME type.
                    engine.reload(engine.player.getCurrentPosition());
                }
                action = 1;
            }
            case 4001, 4002, 4003 -> {
                // Skipped when autoDecode is on and decode equals 1, which leaves action at 2.
                if (!(engine.autoDecode && engine.decode == 1)) {
                    var format = engine.getVideoFormat();
                    if (format != null && h_2.isDolbyVisionProfile7(format)) {
                        Log.w("ExoPlayerEngine", "DV7 decode failure detected: errorCode=" + error.i + ", codecs=" + format.codecs);
                        Log.w("ExoPlayerEngine", "DV7 decode failed, attempting HEVC fallback. codecs=" + format.codecs);
                        // The position is read before the settings change so the reload resumes at
                        // the same point; dv7_mode is written only when getDv7Mode returns 0.
                        var pos = engine.player.getCurrentPosition();
                        SettingsStore.put(false, "exo_dolby_vision_passthrough");
                        if (f_2.getDv7Mode() == 0) SettingsStore.put(2, "dv7_mode");
                        engine.reload(pos);
                        action = 1;
                    } else if (SettingsStore.getBoolean("exo_dolby_vision_passthrough", true)) {
                        // Turn off passthrough when a selected video track needs it
                        a_2 groups = engine.player.d0().a.listIterator(0);
                        // The inner break leaves the for loop and the action check leaves the
                        // while loop, so at most one matching track triggers a reload.
                        while (groups.hasNext()) {
                            u0_2 group = (u0_2) groups.next();
                            if (group.b.c != 2) continue;
                            for (int i = 0; i < group.a; i++) {
                                if (group.e[i] && h_2.isDolbyVision(group.a(i))) {
                                    var pos = engine.player.getCurrentPosition();
                                    SettingsStore.put(false, "exo_dolby_vision_passthrough");
                                    engine.reload(pos);
                                    action = 1;
                                    break;
                                }
                            }
                            if (action == 1) break;
                        }
                    }
                }
            }
            default -> action = 3;
        }
        // After a reload, danmaku is set again from the first stored entry, or Danmaku.empty()
        // when the list is null or empty.
        if (action == 1) {
            var items = (List<Danmaku>) playback.danmakuList.value;
            playback.setDanmaku(items != null && !items.isEmpty() ? items.get(0) : Danmaku.empty());
        } else if (action == 3) {
            service.onError(engine.getErrorMessage(error));
        } else if (++playback.errorCount > 1) {
            service.onError(engine.getErrorMessage(error));
        } else {
            playback.retry();
        }
    }

    @Override
    public final void w(int state) {
        // State 3 and state 4 both cancel the pending timeout callback, and other states do
        // nothing.
        switch (state) {
            case 3 -> {
                App.removeCallbacks(playback.timeout);
            }
            case 4 -> {
                App.removeCallbacks(playback.timeout);
            }
        }
    }

    @Override
    public final void i0() {
        playback.service.callbacks.forEach(new ItemConsumer(6));
    }
}
