/*
 * Runs playback as a service. Notification buttons come back as start intents carrying an action
 * code, media controllers connect to a session, and bound clients register callbacks. A custom
 * toggle command flips the player's active flag, and the notification is rebuilt from the current
 * item and play state on every player event. items holds the browse entries that search looks up
 * by id.
 */
package com.fongmi.android.tv.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import S1.I0_2;
import S1.K0_2;
import S1.Q1_2;
import S1.U1_2;
import S1.n0_2;
import S1.o0_2;
import S1.u_2;

import T4.B_2;

import app.playback.PlaybackSession;
import app.player.DrawableLoader;
import app.player.PlaybackRunnable;
import app.player.PlayerController;
import app.tv.dispatch.MediaSessionHost;
import app.tv.dispatch.ServiceTask;

import com.fongmi.android.tv.R;

import i6.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import p0.M_2;

public class PlaybackService extends MediaSessionHost implements n0_2, PlaybackSession {

    /**
     * Intent extra key that carries the action code of a notification button.
     */
    public static final String KEY = "action";
    public static final Q1_2 TOGGLE_COMMAND = new Q1_2(Bundle.EMPTY, "toggle");
    public final List<M_2> items = new ArrayList<>();
    public final PlayerController player = new PlayerController();
    public final DrawableLoader playback = new DrawableLoader(this);
    /**
     * A copy-on-write list, so callbacks added or removed during dispatch don't disturb the
     * iteration in progress.
     */
    public final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without the KEY extra do nothing. START_NOT_STICKY keeps the system from
        // recreating the service just to deliver a null intent.
        if (intent != null && intent.hasExtra(KEY)) new PlaybackRunnable(this, intent.getIntExtra(KEY, -1)).run();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder whose service field gives bound clients this instance
        // directly.
        return new LocalBinder();
    }

    @Override
    public ServiceTask onGetSession() {
        return new ServiceTask(this, this, playback.player);
    }

    @Override
    public I0_2 onConnect(K0_2 controller) {
        // Connected controllers get the toggle command and two numeric command codes besides the
        // player's own commands.
        return new I0_2(Set.of(TOGGLE_COMMAND.b, 50001, 50004), playback.player.commands);
    }

    /** The toggle command flips the player's active flag (code 0); any other custom command is not supported (-6). */
    @Override
    public B_2 a(Q1_2 command) {
        if (!TOGGLE_COMMAND.b.equals(command.b)) return g_2.y(new U1_2(-6));
        player.setActive(!player.isActive());
        return g_2.y(new U1_2(0));
    }

    @Override
    public void onPlayerEvent() {
        k(session, false);
    }

    /** The current item's title, and previous, play or pause, next, repeat and stop as intents with KEY to this service. */
    @Override
    public void k(o0_2 session, boolean startInForegroundWhenPaused) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Recreating an existing channel with the same id does no harm, so this runs on every
        // update.
        manager.createNotificationChannel(new NotificationChannel("playback", "Playback", NotificationManager.IMPORTANCE_LOW));
        M_2 item = playback.player.K0();
        // With no current item the title is left null.
        Notification.Builder builder = new Notification.Builder(this, "playback").setSmallIcon(android.R.drawable.ic_media_play).setContentTitle(item == null ? null : item.title);
        String[] names = getResources().getStringArray(R.array.actions);
        // Builds five buttons in a fixed order from the actions array, where the second slot uses
        // index 2 while playWhenReady and 1 otherwise. Each action code also serves as its
        // PendingIntent request code, so the five intents don't replace one another.
        for (int action : new int[]{4, playback.player.playWhenReady ? 2 : 1, 5, 6, 3}) builder.addAction(new Notification.Action.Builder(null, names[action], PendingIntent.getService(this, action, new Intent(this, PlaybackService.class).putExtra(KEY, action), PendingIntent.FLAG_IMMUTABLE)).build());
        // The fixed id 1 makes each update replace the same notification.
        manager.notify(1, builder.build());
    }

    @Override
    public void onDestroy() {
        // Releases the player before the base class tears the service down.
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
        // The first matching id wins; a null id throws.
        for (M_2 item : items) if (id.equals(item.id)) return g_2.y(new u_2(0, item));
        return g_2.y(new u_2(-3, null));
    }

    public void onError(String message) {
        // Reaches every registered callback; with none registered, the message is dropped.
        for (Callback callback : callbacks) callback.onError(message);
    }

    public void stop() {
        playback.stop();
    }

    public void close() {
        playback.release();
        // Unlike stop, which only stops playback, this also releases the player and ends the
        // service.
        stopSelf();
    }

    public class LocalBinder extends Binder {
        public final PlaybackService service = PlaybackService.this;
    }

    /**
     * Events delivered to bound clients through dispatch or onError.
     */
    public interface Callback {
        void onFirstFrame();

        void onTracks();

        void onPrev();

        void onNext();

        void onError(String message);
    }
}
