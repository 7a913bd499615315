/*
 * Robolectric tests for the playback service, its DrawableLoader and its player. The test
 * registers itself as a service callback and records events as short strings. It drives the
 * service through start commands, notification actions, session commands and direct player
 * reports. It then checks titles, positions, error recovery, headers, settings, file pickers and
 * toasts.
 */
package app.player;

import static android.os.Looper.getMainLooper;
import static app.setting.SettingsStore.*;
import static java.util.List.of;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import A0.O_2;
import O4.a0_2;
import android.content.*;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.*;
import android.app.*;
import app.runnable.DispatchRunnable;
import app.tv.dispatch.*;
import app.web.WebUtil;
import com.bumptech.glide.f_2;
import com.fongmi.android.tv.*;
import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.service.PlaybackService;
import com.fongmi.android.tv.ui.activity.*;
import config.VodConfig;
import common.TrackGroup;
import dialog.*;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import p0.*;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest implements PlaybackService.Callback {
    /**
     * JUnit makes a new instance for each test, so every test has its own service, with p and o
     * read from it at field initialisation.
     */
    PlaybackService s = Robolectric.buildService(PlaybackService.class).create().get();
    DrawableLoader p = s.playback;
    O_2 o = p.player;
    /**
     * Events in arrival order, as written by the callbacks below: f, t, p, n, or an error message
     * word for word.
     */
    List<String> ev = new ArrayList<>();
    String PT = "exo_dolby_vision_passthrough";
    { s.callbacks.add(this); }

    public void onFirstFrame() { ev.add("f"); }
    public void onTracks() { ev.add("t"); }
    public void onPrev() { ev.add("p"); }
    public void onNext() { ev.add("n"); }
    public void onError(String m) { ev.add(m); }

    static M_2 item(String u) { M_2 m = new M_2(); m.uri = u; return m; }
    void cmd(int a) { s.onStartCommand(new Intent().putExtra(PlaybackService.KEY, a), 0, 0); }
    /**
     * Moves the main looper clock forward n seconds and runs whatever falls due; idle(0) only runs
     * tasks that are already due.
     */
    void idle(int n) { shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(n)); }
    void err(int c) { o.reportError(new X_2("bad", c)); }
    /**
     * Wraps the formats f into one TrackGroup, with c set to 2 and per-track flags e. e is the
     * same array object, so the state test can see what the code under test writes into it.
     */
    static v0_2 tr(boolean[] e, Object... f) {
        TrackGroup g = new TrackGroup(f); g.c = 2; return new v0_2(new a0_2(of(new u0_2(g, e))));
    }
    void fmt(String c) { o.tracks = tr(new boolean[]{true}, new Format(c)); }

    /**
     * Registers s as the binding for PlaybackService in App, so that VideoActivity connects to
     * this very service, then runs the activity through setup. TaskTest and SessionTest reuse this
     * helper.
     */
    public static ActivityController<VideoActivity> video(PlaybackService s, String url, boolean parse) {
        shadowOf(App.instance).setComponentNameAndServiceForBindService(new ComponentName(s, PlaybackService.class), s.onBind(null));
        return Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("url", url).putExtra("parse", parse)).setup();
    }

    /**
     * For i >= 0 it replays action i's saved intent as a start command and then reads the
     * notification back. For a negative i it returns the title followed by every action title, for
     * example x Previous Pause Next Repeat Stop.
     */
    String fire(int i) throws Exception {
        Notification n = shadowOf(s.getSystemService(NotificationManager.class)).getNotification(1);
        if (i >= 0) { s.onStartCommand(shadowOf(n.actions[i].actionIntent).getSavedIntent(), 0, 0); return fire(-1); }
        String t = "" + n.extras.getCharSequence(Notification.EXTRA_TITLE);
        for (Notification.Action a : n.actions) t += " " + a.title;
        return t;
    }

    void toggle() { new MultiCallback(false, new SessionCommand(null, "toggle"), null).intercept(s.session.session, null, 0); }

    /**
     * Sleeps and drains the looper 25 times in 20 ms steps so that posted work has landed before
     * the title is checked.
     */
    void step(int a, String t) throws Exception {
        cmd(a); for (int i = 0; i < 25; i++) { Thread.sleep(20); idle(0); }
        assertEquals(t, o.item.title);
    }

    @Test
    public void commands() throws Exception {
        // Command 5 with nothing loaded must leave the player empty without failing.
        cmd(5); Thread.sleep(99); idle(0); assertNull(o.item);
        // x$1#y$2 loads two items, x with uri 1 and y with uri 2, as the later asserts show; v is
        // the overlay.
        ActivityController<VideoActivity> c = video(s, "x$1#y$2", false); View v = c.get().findViewById(R.id.overlay);
        assertEquals("x Previous Pause Next Repeat Stop", fire(-1));
        // Seeking to 65000 ms and firing action 1 turns Pause into Play, and the paused position
        // then shows as 01:05 with the overlay visible.
        o.seekTo(65000); assertEquals("x Previous Play Next Repeat Stop", fire(1)); idle(0);
        assertTrue(shadowOf((View) c.get().findViewById(android.R.id.content)).wasInvalidated());
        assertEquals("01:05", "" + ((TextView) c.get().findViewById(R.id.time)).getText()); assertEquals(View.VISIBLE, v.getVisibility());
        fire(1); idle(0); assertEquals(View.GONE, v.getVisibility());
        // After a session toggle, action 2 moves to y and plays its uri 2.
        toggle(); assertTrue(fire(2).startsWith("y Previous Pause")); assertEquals("2", o.uri);
        cmd(4); assertEquals("x", o.item.title);
        cmd(6); assertTrue(p.isRepeat());
        cmd(6); assertFalse(p.isRepeat());
        toggle(); c.destroy();
        // Commands 4 and 5 still move between x and y after the activity is gone, and repeating
        // either one at its end keeps the same title.
        step(4, "x"); step(5, "y"); step(5, "y"); step(4, "x");
        // Only one next and then one previous reach the callback, even though more moves were
        // made.
        cmd(3); idle(20); assertEquals(1, o.state); assertEquals(of("n", "p"), ev);
        cmd(9); assertTrue(shadowOf(s).isStoppedBySelf());
    }

    @Test
    public void timeout() {
        // Reporting state 3 after start keeps the 16 s wait silent, while starting b without a
        // state report ends the same wait with the timeout message.
        p.start(item("a"), null, null); o.reportState(3); idle(16); assertTrue(ev.isEmpty());
        p.start(item("b"), null, null); idle(16); assertEquals(of("Playback timed out"), ev);
    }

    @Test
    public void errors() {
        Danmaku d = Danmaku.from("/d"); p.start(item("a"), null, new ArrayList<>(of(d)));
        o.seekTo(5); err(1002); assertEquals(0, o.position); assertTrue(d.selected);
        // Codes 2000, 3001 and 3003 switch the mime type to application/x-mpegURL, and 3002 and
        // 3004 switch it to application/octet-stream. Each code keeps position 5 and leaves state
        // 2.
        for (int c : new int[]{2000, 3001, 3003, 3002, 3004}) {
            o.seekTo(5); err(c);
            assertEquals(c % 2 > 0 || c == 2000 ? "application/x-mpegURL" : "application/octet-stream", o.mimeType);
            assertEquals(5, o.position); assertEquals(2, o.state);
        }
        // The ev check after 4002 shows that the steps from here to 4002 pass exactly one message
        // to the callback, and 4003 then adds a second.
        err(5000);
        p.engine.autoDecode = true; p.engine.decode = 1;
        // With autoDecode on and decode 1, error 4001 on a dvhe.07.06 track sets Dv7Mode to 0.
        fmt("dvhe.07.06"); err(4001); assertEquals(0, f_2.getDv7Mode());
        // With autoDecode off, the same error clears the PT preference and sets Dv7Mode to 2.
        p.engine.autoDecode = false; err(4001); assertFalse(getBoolean(PT, true)); assertEquals(2, f_2.getDv7Mode());
        put(true, PT); fmt("dvhe.05.06"); err(4002); assertFalse(getBoolean(PT, true)); assertEquals(of("bad"), ev);
        err(4003); assertEquals(of("bad", "bad"), ev);
    }

    @Test
    public void state() {
        Track t = new Track(); t.type = 2; t.track = 1; t.selected = true; Track.save("a", of(t));
        p.start(item("a"), null, null);
        z0_2 z = new z0_2(1, 1); o.reportVideoSize(z); assertSame(z, p.videoSize);
        boolean[] e = {true, false};
        // The three reports are an empty one, one with flags {true,false}, and one with a fresh
        // array. The saved selection rewrites e in place to {false,true}.
        o.reportTracks(new v0_2(new a0_2(of()))); o.reportTracks(tr(e, null, null)); o.reportTracks(tr(new boolean[2], null, null));
        assertArrayEquals(new boolean[]{false, true}, e);
        // Only one t arrives across all the reports, and it comes before f.
        o.reportState(4); idle(16); o.reportFirstFrame(); assertEquals(of("t", "f"), ev);
    }

    @Test
    public void headers() {
        Danmaku a = Danmaku.from("/a"), b = Danmaku.from("/b");
        p.start(item("u"), null, null); assertEquals(WebUtil.getUserAgent(), o.headers.get("User-Agent"));
        save("UA", "ua"); p.start(item("u"), new HashMap<>(), null); assertEquals("UA", o.headers.get("User-Agent"));
        // A caller's lowercase user-agent becomes the whole header map, with no capitalised
        // duplicate added.
        p.start(item("u"), new HashMap<>(Map.of("user-agent", "x")), new ArrayList<>(of(a)));
        assertEquals(Map.of("user-agent", "x"), o.headers);
        // Selecting b, then the empty danmaku, then a leaves the list as b then a, with only a
        // selected.
        p.setDanmaku(b); assertTrue(b.selected);
        p.setDanmaku(Danmaku.empty()); assertFalse(b.selected);
        p.setDanmaku(a); assertEquals(of(b, a), p.danmakuList.value); assertTrue(a.selected && !b.selected);
    }

    String all() { return "" + of(f_2.getDv7Mode(), f_2.getBuffer(), f_2.getPreloadThread(), f_2.getControllerAlpha(), f_2.isTunnel(), f_2.isCaption(), f_2.getSpeed(), f_2.getRender(), f_2.getPreloadCapacity(), f_2.getPreloadSeconds()); }

    @Test
    public void settings() {
        assertEquals("[0, 1, 1, 80, false, false, 3.0, 0, 128, 120]", all());
        View v = new View(s); v.setBackground(new GradientDrawable());
        f_2.applyControllerAlpha(v); assertEquals(51, v.getBackground().getAlpha());
        // Out-of-range writes come back clamped. 999 reads as 3, 10, 90 and 512 for dv7_mode,
        // buffer, controller_alpha and preload_capacity, while render keeps 999. -1 reads as 1 and
        // 10 for the preload thread and seconds, and speed 9 reads as 5.0.
        for (String k : "dv7_mode buffer controller_alpha render preload_capacity".split(" ")) put(999, k);
        put(-1, "preload_thread"); put(-1, "preload_seconds");
        put(true, "tunnel"); put(true, "caption"); put(9f, "speed");
        assertEquals("[3, 10, 1, 90, true, true, 5.0, 999, 512, 10]", all());
    }

    /**
     * Shows the dialog if needed and clicks its file trigger, which is the binding's file view for
     * DanmakuDialog and the root view otherwise. It then answers the picker with result r, and
     * with data only when u is not null.
     */
    void pick(Activity a, FileDialog d, int r, String u) {
        if (!d.isAdded()) d.show(a.getFragmentManager()); idle(0);
        (d instanceof DanmakuDialog ? ((DanmakuDialog) d).binding.file : d.getView()).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, r, u == null ? null : new Intent().setData(Uri.parse(u)));
        idle(0);
    }

    @Test
    public void files() throws Exception {
        Files.writeString(new File(Environment.getExternalStorageDirectory(), "c").toPath(), "{sites:[{key:k}],parses:[{url:u}]}");
        VodConfig.instance = new VodConfig();
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ConfigDialog c = new ConfigDialog(); c.type = 1;
        // Result 0 is RESULT_CANCELED and -1 is RESULT_OK; neither the cancel nor an OK without
        // data stores a config, and the dialog stays open.
        pick(a, c, 0, "file:///c");
        pick(a, c, -1, null); assertEquals("", getString("configs")); assertTrue(c.isAdded());
        pick(a, c, -1, "content://com.android.externalstorage.documents/document/primary:c");
        assertTrue(getString("configs").endsWith("c\",\"type\":1}]"));
        BrowseTest.await(() -> !VodConfig.instance.home.isEmpty());
        assertEquals("k", VodConfig.instance.home); assertEquals("u", VodConfig.instance.parses.get(0).url);
        VideoActivity v = video(s, "", false).get(); var m = v.getFragmentManager();
        v.findViewById(R.id.danmaku).performClick(); idle(0);
        DanmakuDialog d = (DanmakuDialog) m.findFragmentByTag("DanmakuDialog"); assertTrue(d.adapter.items.isEmpty());
        // A danmaku file picked before any item is started is not added, and the activity keeps
        // running.
        pick(v, d, -1, "file:///e.xml"); assertTrue(((List) p.danmakuList.value).isEmpty() && !v.isFinishing());
        p.start(item("u"), null, null);
        pick(v, d, -1, "file:///d.xml"); assertEquals("/d.xml", ((List<Danmaku>) p.danmakuList.value).get(0).url);
        v.findViewById(R.id.subtitle).performClick(); idle(0);
        FileDialog t = (FileDialog) m.findFragmentByTag("SubtitleDialog");
        pick(v, t, -1, "file:///s.srt"); assertEquals("/s.srt", ((List<Sub>) p.source.secondary).get(0).url);
        assertFalse(c.isAdded() || d.isAdded() || t.isAdded());
    }

    @Test
    public void notices() {
        // Both exceptions go through code 8; the second toast reads Error: net, and by then the
        // first toast has been cancelled.
        App.post(new DispatchRunnable(new Exception("a"), 8)); idle(0); Toast f = ShadowToast.getLatestToast();
        App.post(new DispatchRunnable(new Exception("net"), 8));
        idle(0); assertEquals("Error: net", ShadowToast.getTextOfLatestToast()); assertTrue(shadowOf(f).isCancelled());
    }
}
