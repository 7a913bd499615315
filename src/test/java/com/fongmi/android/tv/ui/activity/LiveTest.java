/*
 * Robolectric tests that serve fixed bodies from a local HTTP server, point the live config at it
 * and drive LiveActivity and helper classes. up() starts a fresh server for each test, and run()
 * loads a one-live config and waits for the group adapter's first change. gs() turns the loaded
 * groups into text for comparison. Three fields are shared between the server handler and the
 * tests: B holds the body for each path, h holds the last H header seen, and n counts adapter
 * changes.
 */
package com.fongmi.android.tv.ui.activity;

import static android.os.Looper.getMainLooper;
import static java.time.temporal.ChronoUnit.DAYS;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import app.dialog.LivePassDialog;
import app.log.LogSource;
import app.mapping.ItemMapper;
import app.net.Network;
import app.tuple.Tuple;
import app.util.Pair;
import com.bumptech.glide.f_2;
import com.fongmi.android.tv.bean.*;
import com.github.catvod.Proxy;
import com.sun.net.httpserver.HttpServer;
import config.VodConfig;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.stream.Stream;
import locale.LocaleKey;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * u is the server's base URL. h is overwritten on every request, and it becomes null when the
     * request carries no H header, so a test reads it right after the load it is checking.
     */
    String u, h;
    /**
     * Paths without an entry are answered with an empty body.
     */
    Map<String, String> B = new HashMap<>();
    /**
     * Counts onChanged calls on groupAdapter. run() sets it back to 0 once loading has been seen,
     * so the pass test counts only later changes.
     */
    int n;

    @Before
    public void up() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into u once the server has
        // started.
        var s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            String p = x.getRequestURI().getPath();
            h = x.getRequestHeaders().getFirst("H");
            byte[] b = B.getOrDefault(p, "").getBytes();
            // Sent on every response, but it only takes effect with the 302 for /r, which sends
            // the client on to /v.
            x.getResponseHeaders().add("Location", "/v");
            // A length of -1 declares no body, so an unknown path answers 200 with nothing in it;
            // writing the empty array afterwards adds nothing.
            x.sendResponseHeaders(p.equals("/r") ? 302 : 200, b.length > 0 ? b.length : -1);
            x.getResponseBody().write(b);
            x.close();
        });
        s.start();
        u = "http://127.0.0.1:" + s.getAddress().getPort();
    }

    /** Launches LiveActivity on a config whose one live is at path p, with these further fields. */
    LiveActivity run(String p, String... x) throws Exception {
        // Extra fields are pasted inside the live object, so each one must start with a comma, for
        // example ",header:{H:v}".
        VodConfig.instance.load("{lives:[{url:'" + u + p + "'" + String.join("", x) + "}]}");
        var c = buildActivity(LiveActivity.class);
        // Registered before setup() so that the change made by the first load is counted.
        c.get().groupAdapter.registerDataSetObserver(new DataSetObserver() { public void onChanged() { n++; } });
        c.setup();
        // Idles the main looper and sleeps 9 ms per round until the adapter has changed, giving up
        // after 999 rounds, about 9 s, without failing.
        for (int i = 0; n == 0 && i++ < 999; shadowOf(getMainLooper()).idle()) Thread.sleep(9);
        n = 0;
        return c.get();
    }

    Group g(String n, Channel... c) {
        Group g = new Group(n);
        g.channel.addAll(List.of(c));
        return g;
    }

    /**
     * For example, group A with channels a and b and an empty group E render as "[A[a, b], E[]]".
     */
    String gs() {
        return LiveActivity.live.groups.stream().map(g -> g.name + g.channel.stream().map(c -> c.name).collect(toList())).collect(toList()).toString();
    }

    @Test
    public void load() throws Exception {
        B.put("/j", "[{name:A,channel:[{name:a,url:u},{name:b}]},{name:E},{name:H,pass:p,channel:[{name:c,url:u}]}]");
        B.put("/t", "G,#genre#\nx,u\nH,#genre#\ny,u\nz,u");
        B.put("/m", "#EXTM3U\n#EXTINF:-1 group-title=\"M\",x\nu\n#EXTINF:-1 group-title=\"N\",y\nu");
        Keep.getLive().add(new Keep("a"));
        var a = run("/j");
        // Every non-empty load starts with a group whose name comes from this string resource. It
        // is opened here with "[" so the other expected lists can append to it.
        var k = "[" + a.getString(2131951899);
        // From /j: the kept channel "a" lands in the leading group, channel b (no url) and group E
        // (no channels) are absent, and H stays in live.groups.
        var j = k + "[a], A[a], H[c]]";
        assertEquals(j, gs());
        // Only the first two groups reach the adapter, so password group H is held back from
        // display.
        assertEquals(LiveActivity.live.groups.subList(0, 2), a.groupAdapter.items);
        // Loading the same live again must give the same groups, not duplicates.
        f_2.loadGroups(LiveActivity.live);
        assertEquals(j, gs());
        Keep.getLive().clear();
        // Text format: a "name,#genre#" line opens a group and each "name,url" line below it adds
        // a channel. The configured header reaches the server as H: v.
        run("/t", ",header:{H:v}");
        assertEquals(k + "[], G[x], H[y, z]]", gs());
        assertEquals("v", h);
        // With api:s added, the fetch carries no H header, and the M3U group-title attributes
        // become groups M and N.
        run("/m", ",api:s,header:{H:v}");
        assertNull(h);
        assertEquals(k + "[], M[x], N[y]]", gs());
        // An empty body gives no groups at all, not even the leading one.
        run("/e");
        assertEquals("[]", gs());
        VodConfig.instance.load("{}");
        assertEquals(0, setupActivity(LiveActivity.class).groupAdapter.getCount());
    }

    /**
     * Clears result, clicks channel row i, then polls up to 999 times 9 ms until a result arrives.
     * It returns "url format".
     */
    String tap(LiveActivity a, int i) throws Exception {
        a.result = null;
        a.binding.channelList.performItemClick(null, i, 0);
        for (int k = 0; a.result == null && k++ < 999;) Thread.sleep(9);
        return a.result.getUrl() + " " + a.result.getFormat();
    }

    @Test
    public void play() throws Exception {
        B.put("/g", "[{name:G,channel:[{name:h,url:'" + u + "/r'},{name:r,url:'rtsp://h/s'},{name:f,url:'" + u + "/v',format:mp4}]}]");
        var a = run("/g");
        // Row 0 holds the leading group, so G is at row 1.
        a.binding.groupList.performItemClick(null, 1, 0);
        // Channel h points at /r, so the 302 is followed and the result is /v with format
        // application/x-mpegURL. The rtsp URL comes back unchanged with a null format, and the
        // explicit mp4 format is kept.
        assertEquals(u + "/v application/x-mpegURL", tap(a, 0));
        assertEquals("rtsp://h/s null", tap(a, 1));
        assertEquals(u + "/v mp4", tap(a, 2));
    }

    @Test
    public void epg() throws Exception {
        B.put("/x", "<tv><channel id='x'/></tv>");
        B.put("/o", "<tv><channel id='O'/></tv>");
        B.put("/g", "[{name:G,channel:[{name:O,url:u}]}]");
        // epg is true only when the guide lists a channel id equal to a channel name (O). An id of
        // x, or no epg field, gives false.
        assertTrue(run("/g", ",epg:'" + u + "/o'").epg);
        assertFalse(run("/g", ",epg:'" + u + "/x'").epg);
        assertFalse(run("/g").epg);
    }

    @Test
    public void pass() throws Exception {
        // A is open, H and R share password p, and Q uses q.
        B.put("/g", "[{name:A,channel:[{name:c,url:u}]},{name:H,pass:p,channel:[{name:d,url:u}]},{name:Q,pass:q,channel:[{name:c,url:u}]},{name:R,pass:p,channel:[{name:c,url:u}]}]");
        var a = run("/g");
        // Each attempt, including the wrong ones "" and "x", closes the dialog on confirm. Every
        // input gets a leading space.
        for (String p : List.of("", "x", "p")) {
            a.binding.groupList.getOnItemLongClickListener().onItemLongClick(null, null, 0, 0);
            var d = (LivePassDialog) ShadowDialog.getLatestDialog();
            d.binding.input.setText(" " + p);
            d.binding.confirm.performClick();
            assertFalse(d.isShowing());
        }
        // The three confirms produce only two adapter changes.
        assertEquals(2, n);
        // After "p", both groups with that password follow A at rows 1 to 3, while Q stays hidden.
        assertEquals(List.of("A", "H", "R"), a.groupAdapter.items.subList(1, 4).stream().map(x -> ((Group) x).name).collect(toList()));
        assertEquals("Q", a.hiddenGroups.get(0).name);
        // Unlocking selects the first unlocked group, H at row 2, and shows its channel d.
        assertEquals("H", a.currentGroup.name);
        assertEquals(2, a.binding.groupList.getSelectedItemPosition());
        assertEquals("d", ((Channel) a.channelAdapter.items.get(0)).name);
        a.findViewById(com.fongmi.android.tv.R.id.groups).performClick(); shadowOf(getMainLooper()).idle();
        // The group dialog opened from the groups button starts at the same row 2.
        assertEquals(2, ((dialog.GroupDialog) ShadowDialog.getLatestDialog()).binding.recycler.getSelectedItemPosition());
    }

    @Test
    public void push() {
        // t=2 passes the tab extra 2. t=3 passes no intent, and the expected URL then carries
        // tab=3.
        for (int t = 2; t < 4; t++) {
            var a = buildActivity(PushActivity.class, t < 3 ? new Intent().putExtra("tab", 2) : null).setup().get();
            shadowOf(a).getContentView().performClick();
            var i = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW + " http://" + Network.getAddress() + ":" + Proxy.getPort() + "?tab=" + t, i.getAction() + " " + i.getData());
        }
    }

    /**
     * The int passed to ItemMapper selects which mapping it applies; m runs it over a stream and
     * collects a list.
     */
    List m(Stream s, int k) {
        return (List) s.map(new ItemMapper(k)).collect(toList());
    }

    @Test
    public void map() {
        var tv = Tv.objectFrom("<tv><channel id='a'><display-name>A</display-name></channel><channel id='b'><display-name>B</display-name></channel></tv>");
        // Kind 0 maps an XMLTV channel to its id. Kind 3 used with flatMap and then kind 4 give
        // the display names.
        assertEquals(List.of("a", "b"), m(tv.channel.stream(), 0));
        assertEquals(List.of("A", "B"), m(tv.channel.stream().flatMap(new ItemMapper(3)), 4));
        Map x = new HashMap();
        var f = new ItemMapper(1);
        // Kind 1 used as a computeIfAbsent function yields a new empty map for each key.
        var e = x.computeIfAbsent("x", f);
        assertEquals(Map.of(), e);
        assertNotSame(e, x.computeIfAbsent("y", f));
        // Kinds 5 and 9 both map an entry to its key, as a string or as an enum.
        assertEquals(List.of("k"), m(Map.of("k", 1).entrySet().stream(), 5));
        assertEquals(List.of(DAYS), m(Map.of(DAYS, 1).entrySet().stream(), 9));
        Channel c = new Channel("c", "u"), d = new Channel("d", "u");
        // Kind 2 flattens groups into their channels in order, keeping repeats.
        assertEquals(List.of(c, d, c), Stream.of(g("A", c, d), g("B", c)).flatMap(new ItemMapper(2)).collect(toList()));
        // Kind 8 turns Locale.CHINA into a LocaleKey with language "zh" and country "CN".
        var k = (LocaleKey) m(Stream.of(Locale.CHINA), 8).get(0);
        assertEquals("zhCN", k.language + k.country);
    }

    @Test
    public void pair() {
        var t = new LogSource("T");
        // With a LogSource, Pair prints "<T>: " followed by the message, formatted with any
        // arguments, so "%d items" with 3 gives "3 items".
        assertEquals("<T>: m <T>: 3 items", new Pair(t, "m") + " " + new Pair(t, "%d items", new Object[]{3}));
        Pair p = new Pair();
        // Two empty Pairs are equal.
        assertTrue(List.of(p).contains(p) && List.of(p).contains(new Pair()));
        p.left = "a";
        // A Pair equals a Tuple with the same left and right, null included.
        assertEquals(p, new Tuple("a", null));
        assertNotEquals(p, new Tuple("a", "b"));
        p.right = "b";
        assertEquals(p, new Tuple("a", "b"));
        // The hash is the XOR of both sides' hashes.
        assertEquals("a".hashCode() ^ "b".hashCode(), p.hashCode());
        assertEquals("Pair{a b}", p.toString());
    }
}
