/*
 * Robolectric tests of the playback service's media session layer. Most tests run BackgroundTask
 * or DispatchRunnable with fixed codes against a fresh service and check only results that can be
 * observed. Those results cover replies, player activity, subscriptions, artwork, connections,
 * queued work, notifications, custom commands, decoded items, browse mapping and view resets. The
 * helpers run a task inline (t), read a future's value or its failure (v), and build a controller
 * that has been through onGetRoot (ctl) or one that has not (no).
 */
package app.tv.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import S1.*;
import T4.L_2;
import android.graphics.*;
import android.media.MediaDescription;
import android.media.browse.MediaBrowser.MediaItem;
import android.os.*;
import android.view.Surface;
import androidx.media3.ui.*;
import app.mapping.ItemMapper;
import app.player.BackgroundTask;
import app.runnable.DispatchRunnable;
import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.service.PlaybackService;
import java.util.*;
import java.util.concurrent.atomic.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import p0.M_2;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * A new service for each test instance; c, w and u are read from it at field initialisation.
     */
    PlaybackService s = Robolectric.buildService(PlaybackService.class).create().get();
    C0_2 c = s.session.session;
    w0_2 w = c.legacyStub;
    C.h_2 u = w.u;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void t(Object o, Object a, Object d, Object k, int n) {
        new BackgroundTask(o, a, d, k, n).run();
    }

    /**
     * Returns the exception instead of throwing it, so a test can assert on a failed future the
     * same way as on a value.
     */
    static Object v(T4.F_2 f) {
        try {
            return i6.g_2.v(f);
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Only a controller passed through onGetRoot gets real answers in the tests below; one from
     * no() is refused or ignored.
     */
    K0_2 ctl() {
        K0_2 k = new K0_2(1, null);
        w.onGetRoot(k);
        return k;
    }

    static K0_2 no() {
        return new K0_2(1, null);
    }

    static M_2 item(String id) {
        M_2 m = new M_2();
        m.id = id;
        return m;
    }

    /**
     * Stores the bundle passed to H, or throws RemoteException when fail is set, and sets rel when
     * a is called.
     */
    static class Cb implements n_2 {
        Bundle r;
        boolean fail, rel;
        public IBinder asBinder() { return null; }
        public void H(int q, Bundle b) throws RemoteException { if (fail) throw new RemoteException(); r = b; }
        public void a(int q) { rel = true; }
    }

    /**
     * Two toggles from a known controller each reply with a equal to 0 and turn the player on and
     * then off. An unknown controller gets an error reply, and the player stays inactive.
     */
    @Test
    public void toggle() {
        K0_2 k = ctl();
        String got = "";
        for (String a : List.of("toggle", "toggle")) {
            T1.k_2 r = new T1.k_2();
            new BackgroundTask(w, k, r, null, a).run();
            got += ((U1_2) r.a).a + "" + s.player.isActive();
        }
        assertEquals("0true0false", got);
        T1.k_2 r = new T1.k_2();
        new BackgroundTask(w, no(), r, null, "toggle").run();
        assertTrue(r.error);
        assertFalse(s.player.isActive());
    }

    /**
     * a$v loads one item, and a known controller receives a MediaItem with id v. The unknown
     * controller's reply is still marked sent, but carries null.
     */
    @Test
    public void getItem() {
        app.player.PlaybackTest.video(s, "a$v", false);
        T1.s_2 r = new T1.s_2(), no = new T1.s_2();
        t(w, ctl(), r, "v", 8);
        t(w, no(), no, "v", 8);
        assertEquals("v", ((MediaItem) r.a).getMediaId());
        assertEquals("true null", no.sent + " " + no.a);
    }

    /**
     * The known controller subscribes to p and to q, but only p, the id of the loaded item, is
     * kept. The unknown controller gets no entry at all. Code 9 with a future completed with null,
     * plus p, then empties the map for k.
     */
    @Test
    public void subscribe() {
        app.player.PlaybackTest.video(s, "a$p", false);
        K0_2 k = ctl(), n = no();
        var e = new Bundle();
        for (String id : List.of("p", "q")) t(w, k, e, id, 6);
        t(w, n, e, "p", 6);
        assertEquals(Map.of("p", e), c.x.get(k));
        assertNull(c.x.get(n));
        t(c, i6.g_2.y(null), k, "p", 9);
        assertEquals(Map.of(), c.x.get(k));
    }

    /**
     * Each of the three futures has two listeners, one feeding res and one feeding h. c gets a
     * bitmap and b fails, but nothing completes until a's bitmap arrives. After that, both outputs
     * list a with an icon, b without one and c with one, so a failed load costs only its own icon.
     */
    @Test
    public void artwork() {
        ArrayList it = new ArrayList(List.of(item("a"), item("b"), item("c")));
        ArrayList<L_2> fs = new ArrayList<>(List.of(new L_2(), new L_2(), new L_2()));
        L_2 res = new L_2();
        h1_2 h = new h1_2();
        AtomicInteger n = new AtomicInteger(), m = new AtomicInteger();
        for (L_2 f : fs) {
            f.d(new BackgroundTask(w, n, new O4.a0_2(it), fs, res), Runnable::run);
            f.d(new BackgroundTask(new f1_2(h), m, it, fs, 12), Runnable::run);
        }
        Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        fs.get(2).m(b);
        fs.get(1).n(new Exception());
        assertFalse(res.isDone() || h.n.q != null);
        fs.get(0).m(b);
        List<MediaDescription> ds = new ArrayList<>();
        for (Object o : (List) v(res)) ds.add(((MediaItem) o).getDescription());
        for (Object o : h.n.q) ds.add(((T1.M_2) o).a);
        String got = "";
        for (MediaDescription d : ds) got += d.getMediaId() + (d.getIconBitmap() != null);
        assertEquals("atruebfalsectrue".repeat(2), got);
    }

    /**
     * Four connections are handled in turn, with released set only for late. in gets a result
     * holding a binder of type i and is not disconnected, and o records interface 3. bad, whose H
     * throws, gets a called. late is disconnected and gets no result. Afterwards st.f holds none
     * of them.
     */
    @Test
    public void connect() {
        E1_2 st = new E1_2();
        j0_2 in = new j0_2(), late = new j0_2();
        Cb o = new Cb(), bad = new Cb();
        bad.fail = true;
        for (n_2 cb : List.of(in, o, bad, late)) {
            K0_2 k = new K0_2(3, new z1_2(cb));
            st.f.add(k);
            c.released = cb == late;
            t(st, k, c, cb, 14);
        }
        assertTrue(st.f.isEmpty());
        assertTrue(in.result.getBinder(j.B) instanceof i);
        assertEquals(3, o.r.getInt("interface"));
        assertEquals("false false true true true", in.disconnected + " " + o.rel + " " + bad.rel + " " + late.disconnected + " " + (late.result == null));
    }

    /**
     * u.o runs the queued suppliers in order, and stops after b because b returns the pending p.
     */
    @Test
    public void queue() {
        List ran = new ArrayList();
        L_2 p = new L_2(), r1 = new L_2(), r2 = new L_2(), r3 = new L_2();
        g_2 rec = new g_2(null, null, null);
        for (String id : List.of("a", "b", "c")) rec.q.add(() -> ran.add(id) && id.equals("b") ? p : i6.g_2.y(1));
        u.o(rec);
        assertEquals(List.of("a", "b"), ran);
        // Completing p lets c run.
        p.m(1);
        assertEquals(List.of("a", "b", "c"), ran);
        ran.clear();
        RuntimeException x = new RuntimeException();
        K0_2 k = ctl();
        List l = List.of(item("m"));
        t(c, r1, (s0.i) ran::add, p, 15);
        t(c, r2, (s0.i) o -> { throw x; }, p, 15);
        t(c, (B1_2) (pw, kk, li) -> pw.player.setMediaItem((M_2) li.get(0), null, null, null), k, l, 16);
        // Once c is released, neither code 15 nor code 16 calls its lambda: ran keeps only p from
        // r1, and r3 still completes with null. Earlier, r2 failed with x as its cause, and code
        // 16 put item m on the player.
        c.released = true;
        t(c, r3, (s0.i) ran::add, p, 15);
        t(c, (B1_2) (pw, kk, li) -> ran.add(li), k, l, 16);
        assertEquals(List.of(p), ran);
        assertSame(l.get(0), s.playback.player.item);
        assertNull(v(r1));
        assertSame(x, ((Exception) v(r2)).getCause());
        assertNull(v(r3));
    }

    /**
     * After idle there is one controller with one listener and one notification, and the session
     * has a listener. Code 0 does not add a second controller. A command x is only recorded after
     * the looper runs. A failed future through code 11 removes the notification and the
     * controller, releases the controller and clears the listener.
     */
    @Test
    public void notification() {
        var nm = shadowOf(s.getSystemService(android.app.NotificationManager.class));
        idle();
        MediaNotifier mn = s.getMediaNotifier(null);
        SessionController sc = (SessionController) v(((ControllerRecord) mn.controllerMap.get(s.session)).future);
        assertEquals(1, sc.listeners.size() * nm.size());
        assertNotNull(c.listener);
        new MediaSessionTask(s, s.session, 0).run();
        assertEquals(1, mn.controllerMap.size());
        new BackgroundTask(mn, s.session, "x", null, sc).run();
        assertTrue(sc.commands.isEmpty());
        idle();
        assertEquals("x", sc.commands.get(0).b);
        var f = new ControllerFuture(null);
        f.n(new Exception());
        t(mn, f, sc.listeners.get(0), s.session, 11);
        idle();
        assertEquals(0, nm.size() + mn.controllerMap.size());
        assertTrue(sc.released);
        assertNull(c.listener);
    }

    /**
     * Command x is answered with -6 and toggle with 0, and toggle leaves the player active. Code 5
     * returns an already completed future, and after release code 6 stores no result, so only key
     * 5, with value 0, remains.
     */
    @Test
    public void commands() {
        var ci = new ControllerInfo();
        List got = new ArrayList();
        for (String a : List.of("x", "toggle")) got.add(((U1_2) v((L_2) new MultiCallback(false, new SessionCommand(null, a), null).intercept(c, ci, 1))).a);
        assertTrue(s.player.isActive());
        var m = new MultiCallback(new MultiCallback((util.Consumer) p -> ((PlayerWrapper) p).player.play(), 0), 0);
        assertTrue(((L_2) m.intercept(c, ci, 5)).isDone());
        c.released = true;
        m.intercept(c, ci, 6);
        assertEquals(Set.of(5), ci.results.keySet());
        assertEquals(0, ci.results.get(5).a);
        var im = new ControllerImpl(new SessionController(s, null, null, () -> got.add("L"), Looper.myLooper(), null, null));
        im.buttonSource = List.of("a", "b");
        im.sessionCommands = Set.of("a", "b");
        Bundle e = new Bundle();
        e.putBoolean("a", false);
        var mc = new MultiCallback(e, 0);
        // Before connecting, this only sets sessionExtras to Bundle.EMPTY. The two calls after
        // connecting run the listener once, and leave only b in buttonPreferences, because e maps
        // a to false.
        mc.onStateChanged(im);
        assertSame(Bundle.EMPTY, im.sessionExtras);
        im.connected = true;
        mc.onStateChanged(im);
        mc.onStateChanged(im);
        assertEquals(List.of(-6, 0, "L"), got);
        assertTrue(s.playback.player.playWhenReady);
        assertEquals(List.of("b"), im.buttonPreferences);
    }

    @Test
    public void encoded() {
        Object[] got = new Object[3];
        K0_2 k = ctl();
        // The consumer is not called during run; after the looper drains it gets the session, k,
        // and a list whose first item has id v and title T.
        new BackgroundTask("[{\"id\":\"v\",\"title\":\"T\"}]", s.session, k, (x, y, z) -> { got[0] = x; got[1] = y; got[2] = z; }).run();
        assertNull(got[0]);
        idle();
        M_2 m = (M_2) ((O4.a0_2) got[2]).get(0);
        assertEquals(List.of(s.session, k, "v", "T"), List.of(got[0], got[1], m.id, m.title));
    }

    @Test
    public void browse() {
        var h = new History();
        h.key = "k";
        h.vodName = "N";
        h.vodRemarks = "R";
        h.vodPic = "P";
        String got = "";
        // ItemMapper 6 turns a group named News into id LG:News, title News, no subtitle or
        // artwork, browsable and not playable, with media type 20. ItemMapper 7 turns a history
        // entry into id VP:k, N, R and P, playable and not browsable, with media type 6.
        for (Object o : Group.arrayFrom("[{\"name\":\"News\"}]").stream().map(new ItemMapper(6)).toArray()) got += d(o);
        for (Object o : List.of(h).stream().map(new ItemMapper(7)).toArray()) got += d(o);
        assertEquals("LG:News News null null truefalse20,VP:k N R P falsetrue6,", got);
    }

    static String d(Object o) {
        M_2 m = (M_2) o;
        return m.id + " " + m.title + " " + m.subtitle + " " + m.artworkUri + " " + m.browsable + m.playable + m.mediaType + ",";
    }

    @Test
    public void views() {
        var t = new DefaultTimeBar(s);
        var pv = new PlayerView(s);
        var sv = new SubtitleView(s);
        t.scrubbing = true;
        sv.u = 1;
        sv.i = List.of(1);
        // Codes 16, 18 and 19 end the time bar's scrubbing, invalidate the player view, and take
        // the subtitle view's u and i from 1 and [1] to null and an empty list.
        new DispatchRunnable(t, 16).run();
        new DispatchRunnable(pv, 18).run();
        new DispatchRunnable(sv, 19).run();
        assertEquals("false true null []", t.scrubbing + " " + shadowOf(pv).wasInvalidated() + " " + sv.u + " " + sv.i);
        var o = new video.VideoSurfaceOwner();
        List set = new ArrayList();
        for (int i = 0; i < 2; i++) o.listeners.add(new listener.PlayerListener(set::add));
        var st = new SurfaceTexture(0) { public void release() { set.add("t"); } };
        Surface sf = o.surface = new Surface(st);
        o.surfaceTexture = st;
        // Code 24 gives each of the two listeners a null once and releases the texture once,
        // leaving the surface invalid and null. The second run then has nothing to release, so set
        // ends as null, null, t.
        new DispatchRunnable(o, 24).run();
        new DispatchRunnable(o, 24).run();
        assertEquals(Arrays.asList(null, null, "t"), set);
        assertFalse(sf.isValid());
        assertNull(o.surface);
    }
}
