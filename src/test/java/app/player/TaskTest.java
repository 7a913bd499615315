/*
 * Tests ParseManager's fan-out and the hand-off of parse results into playback, against a local
 * HttpServer. The server returns JSON with a url and an A header at /ok, an iframe page at /page,
 * a text holding a media link at /frame, and oops everywhere else. Each request URI is recorded in
 * hits.
 */
package app.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.fongmi.android.tv.bean.Parse;
import com.fongmi.android.tv.service.PlaybackService;
import com.fongmi.android.tv.ui.activity.*;
import com.sun.net.httpserver.HttpServer;
import config.VodConfig;
import java.net.InetSocketAddress;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    HttpServer s;
    String base;
    /**
     * A Vector, because the server thread appends while the test thread reads.
     */
    List<String> hits = new Vector<>();

    @Before
    public void up() throws Exception {
        // Port 0 lets the system choose a free port, and base is built from the port that was
        // actually bound.
        s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            String p = x.getRequestURI().getPath();
            hits.add(x.getRequestURI().toString());
            byte[] b = (p.equals("/ok") ? "{\"url\":\"http://h/v.m3u8\",\"header\":{\"A\":\"1\"}}" : p.equals("/page") ? "<iframe src=\"/frame\">" : p.equals("/frame") ? "http://h/f.mp4 z.ts" : "oops").getBytes();
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        s.start();
        base = "http://127.0.0.1:" + s.getAddress().getPort();
    }

    @After
    public void down() {
        s.stop(0);
    }

    @Test
    public void jsonFanOut() throws Exception {
        ParseManager m = new ParseManager();
        m.parses.add(new Parse("a", 1, base + "/ok?u="));
        m.parses.add(new Parse("b", 1, base + "/bad?u="));
        m.parse("p");
        // Both parsers are asked for p, and the b parser's non-JSON reply is logged under tag
        // parse instead of stopping the other parser.
        assertEquals(Set.of("/ok?u=p", "/bad?u=p"), new HashSet<>(hits));
        assertTrue(ShadowLog.getLogsForTag("parse").get(0).msg.startsWith("json failed name=b"));
    }

    @Test
    public void resultHandOff() throws Exception {
        int[] f = {0};
        ParseManager m = new ParseManager() {
            public void finish() {
                f[0]++;
            }
        };
        m.parses.add(new Parse("a", 1, base + "/ok?u="));
        m.parse("p");
        // The result is handed off through the main looper, so finish runs exactly once, and only
        // after idle.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, f[0]);
        assertEquals(List.of("http://h/v.m3u8", "1"), play(m.parses));
    }

    /**
     * Puts the parses into a fresh VodConfig, opens e$p with parse on, and waits until the player
     * has a uri; it returns that uri and the A header.
     */
    List<String> play(List<Parse> parses) throws Exception {
        PlaybackService s = Robolectric.buildService(PlaybackService.class).create().get();
        (VodConfig.instance = new VodConfig()).parses.addAll(parses);
        PlaybackTest.video(s, "e$p", true);
        var o = s.playback.player;
        BrowseTest.await(() -> o.uri != null);
        return Arrays.asList(o.uri, o.headers.get("A"));
    }

    @Test
    public void webRestart() throws Exception {
        assertEquals(Arrays.asList("http://h/f.mp4", null), play(List.of(new Parse("b", 1, base + "/bad?u="), new Parse("w", 0, base + "/page?u="))));
        assertEquals(List.of("/bad?u=p", "/page?u=p", "/frame"), hits);
    }
}
