/*
 * Plays the episodes from the "url" extra through a bound PlaybackService. onCreate lists the
 * episode titles and binds the service. onServiceConnected registers this activity as callback and
 * player listener, builds the view, playback and overlay controllers, turns each episode into a
 * service item and plays the first one. play either starts the link directly or, with the "parse"
 * extra, runs ParseManager on TaskPool, which answers through onResult. Play-state changes, the
 * first frame and errors all lead to schedule. service and the three controllers are set only in
 * onServiceConnected.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.controls.ControlView;
import app.danmaku.DanmakuSettings;
import app.player.ParseManager;

import base.BaseActivity;

import callback.ParseCallback;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.service.PlaybackService;
import com.fongmi.android.tv.ui.adapter.ItemAdapter;
import com.fongmi.android.tv.ui.adapter.SortAdapter;
import com.fongmi.android.tv.utils.TaskPool;

import config.VodConfig;

import controller.ViewController;

import dialog.DanmakuDialog;
import dialog.SubtitleDialog;
import dialog.ServiceTask;

import java.util.Collections;
import java.util.Map;

import notice.ErrorNotice;

import overlay.OverlayController;

import p0.M_2;
import p0.c0_2;

import playback.PlaybackController;

/** Extra "url": the episodes as "name$link#name$link". */
public class VideoActivity extends BaseActivity implements PlaybackService.Callback, ParseCallback, ServiceConnection {

    public final History history = new History();
    public final ItemAdapter episodeAdapter = new ItemAdapter();
    public final ParseManager parseManager = new ParseManager();
    public PlaybackService service;
    /**
     * Position in service.items of the current episode; onPrev and onNext step from it.
     */
    public int index;
    public ViewController viewController;
    public PlaybackController playbackController;
    public OverlayController overlayController;
    /**
     * Added to the player on connect and removed in onDestroy; any change to play-when-ready
     * reschedules the controllers.
     */
    public final c0_2 listener = new c0_2() {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady) {
            schedule();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ((ListView) findViewById(R.id.sort)).setAdapter(new SortAdapter(this));
        ((ListView) findViewById(R.id.episode)).setAdapter(episodeAdapter);
        // Can run before the service is bound, since it reads only the intent.
        refreshEpisodes(false);
        findViewById(R.id.danmaku).setOnClickListener(v -> {
            DanmakuDialog dialog = new DanmakuDialog();
            // The player is taken from the service at click time.
            dialog.player = service.playback;
            dialog.show(getFragmentManager());
        });
        findViewById(R.id.subtitle).setOnClickListener(v -> {
            SubtitleDialog dialog = new SubtitleDialog();
            dialog.player = service.playback;
            dialog.show(getFragmentManager());
        });
        parseManager.callback = this;
        // The parses are added once here, so a later VodConfig load does not reach this manager.
        parseManager.parses.addAll(VodConfig.instance.parses);
        // BIND_AUTO_CREATE creates the service if needed; the rest of the setup happens in
        // onServiceConnected.
        bindService(new Intent(this, PlaybackService.class), this, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // service is still null if the connection never came, so then only the bind is undone.
        if (service != null) {
            service.callbacks.remove(this);
            service.playback.player.listeners.remove(listener);
        }
        unbindService(this);
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A null binder leaves service unset, and nothing plays.
        if (binder == null) return;
        service = ((PlaybackService.LocalBinder) binder).service;
        service.callbacks.add(this);
        service.playback.player.addListener(listener);
        viewController = new ViewController(findViewById(android.R.id.content));
        playbackController = new PlaybackController(service.playback, findViewById(R.id.time));
        overlayController = new OverlayController(service.playback, findViewById(R.id.overlay));
        // The intent's episodes replace any items the service already held.
        service.items.clear();
        for (String episode : episodes()) {
            // For "EP1$v1" the title is EP1 and both id and uri are v1; start later overwrites
            // uri, while id keeps the link from the intent.
            String[] parts = episode.split("\\$");
            M_2 item = new M_2();
            item.title = parts[0];
            item.id = item.uri = parts[1];
            service.items.add(item);
        }
        ((ControlView) findViewById(R.id.control)).player = service.playback.player;
        findViewById(R.id.tracks).setOnClickListener(v -> new ServiceTask(this, service.playback.engine.getTracks()).show());
        findViewById(R.id.danmakuSettings).setOnClickListener(v -> {
            LinearLayout panel = new LinearLayout(this);
            // One DanmakuSettings view for each mode from 0 to 3, all stacked in one panel.
            for (int mode = 0; mode < 4; mode++) panel.addView(new DanmakuSettings(this, service.playback.manager, mode).binding.getRoot());
            new AlertDialog.Builder(this).setView(panel).show();
        });
        // Starts with the first episode in intent order, whatever order the list shows.
        play(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    private String[] episodes() {
        String url = getIntent().getStringExtra("url");
        // A missing or empty extra gives no episodes; otherwise the entries are split on "#".
        return url == null || url.isEmpty() ? new String[0] : url.split("#");
    }

    public void refreshEpisodes(boolean focus) {
        episodeAdapter.items.clear();
        // Only the title before "$" is shown.
        for (String item : episodes()) episodeAdapter.items.add(item.split("\\$")[0]);
        // When history asks for reverse order, list positions run opposite to the indices of
        // service.items.
        if (history.isRevSort()) Collections.reverse(episodeAdapter.items);
        episodeAdapter.notifyDataSetChanged();
        if (focus) findViewById(R.id.episode).requestFocus();
    }

    public void play(int i) {
        // Out-of-range indices are ignored, so onPrev at the first episode and onNext at the last
        // do nothing.
        if (i < 0 || i >= service.items.size()) return;
        index = i;
        String link = service.items.get(i).id;
        // Without the "parse" extra the link is played as it is, with no headers.
        if (!getIntent().getBooleanExtra("parse", false)) start(link, null);
        else TaskPool.executor.execute(() -> {
            try {
                parseManager.parse(link);
            } catch (InterruptedException ignored) {
            }
        });
    }

    /**
     * The item at the current index gets the resolved url and is started with the given headers.
     */
    private void start(String url, Map<String, String> headers) {
        M_2 item = service.items.get(index);
        item.uri = url;
        service.playback.start(item, headers, null);
    }

    @Override
    public void onResult(String url, String optionsJson, Map<String, String> headers) {
        start(url, headers);
    }

    @Override
    public void onPrev() {
        play(index - 1);
    }

    @Override
    public void onNext() {
        play(index + 1);
    }

    @Override
    public void onError(String message) {
        ErrorNotice.show(message);
        // Also reschedules the controllers, as on the first frame.
        schedule();
    }

    @Override
    public void onTracks() {
    }

    @Override
    public void onFirstFrame() {
        schedule();
    }

    /** After the first frame, a pause or play, or an error: the refresh, the position text and the overlay follow the player. */
    private void schedule() {
        viewController.schedule();
        playbackController.schedule();
        overlayController.schedule();
    }
}
