package com.fongmi.android.tv.service;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import S1.Q1_2;
import S1.n0_2;
import S1.u_2;

import T4.B_2;

import app.playback.PlaybackSession;
import app.player.DrawableLoader;
import app.player.PlaybackRunnable;
import app.player.PlayerController;
import app.tv.dispatch.MediaSessionHost;

import i6.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import p0.M_2;

public class PlaybackService extends MediaSessionHost implements n0_2, PlaybackSession {

    public static final String KEY = "action";
    public static final Q1_2 TOGGLE_COMMAND = new Q1_2(Bundle.EMPTY, "toggle");
    public final List<M_2> items = new ArrayList<>();
    public final PlayerController player = new PlayerController();
    public final DrawableLoader playback = new DrawableLoader(this);
    public final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(KEY)) new PlaybackRunnable(this, intent.getIntExtra(KEY, -1)).run();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onPlayerEvent() {
        k(session, false);
    }

    @Override
    public void onDestroy() {
        playback.release();
        super.onDestroy();
    }

    public boolean hasCallbacks() {
        return !callbacks.isEmpty();
    }

    public boolean isActive() {
        return player.isActive();
    }

    public void dispatch(Consumer<Callback> consumer) {
        callbacks.forEach(consumer);
    }

    /**
     * The browse item with this id (code 0), else a bad-value result (-3).
     */
    public B_2 search(String id) {
        for (M_2 item : items) if (id.equals(item.id)) return g_2.y(new u_2(0, item));
        return g_2.y(new u_2(-3, null));
    }

    public void onError(String message) {
        for (Callback callback : callbacks) callback.onError(message);
    }

    public void stop() {
        playback.stop();
    }

    public void close() {
        playback.release();
        stopSelf();
    }

    public class LocalBinder extends Binder {
        public final PlaybackService service = PlaybackService.this;
    }

    public interface Callback {
        void onFirstFrame();

        void onTracks();

        void onPrev();

        void onNext();

        void onError(String message);
    }
}
