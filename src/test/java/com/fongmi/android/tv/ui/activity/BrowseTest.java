/*
 * End-to-end browsing flows under Robolectric against a local HttpServer that serves site configs
 * and video listings. Config.find picks a config, and then home loading, type pages, search and
 * collect tabs, the cinema screen, local resource pages, episode sorting, back-to-top and the
 * floating window are driven and checked. The server and its base URL live in fields, and end
 * stops the server and resets the VodConfig singleton so that no loaded sites carry over. Fetches
 * run on worker threads while await keeps idling the main looper until a condition holds.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.*;

import app.runnable.*;
import app.tv.dispatch.MultiCallback;
import base.BaseActivity;
import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.bean.Class;
import com.sun.net.httpserver.HttpServer;
import config.VodConfig;
import fragment.*;

import java.util.List;
import java.util.function.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Stays null in tests that never call srv, which is why end checks it.
     */
    HttpServer s;
    String u;

    @After
    public void end() {
        // A fresh instance drops the sites and home picked by the previous test.
        VodConfig.instance = new VodConfig();
        if (s != null) s.stop(0);
    }

    /** Serves f's answer for each request, with "@" standing for the server's own address. */
    void srv(Function<String, String> f) throws Exception {
        // Port 0 binds a free port, which is read back into u. The server is not started here;
        // callers call s.start(), so a test can act before any response exists.
        s = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            // "@" is replaced on each request, so api entries such as '@h' become u + "h" and
            // point back at this server.
            var b = f.apply("" + x.getRequestURI()).replace("@", u).getBytes();
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        u = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
    }

    /**
     * Builds a listing with pagecount n, two classes (the second has no name) and videos v0 to
     * v(n-1). For example, res(2) lists v0 and v1 with pagecount 2.
     */
    static String res(int n) {
        String l = "";
        for (int i = 0; i < n; i++) l += (i > 0 ? "," : "") + "{\"vod_name\":\"v" + i + "\"}";
        return "{\"pagecount\":" + n + ",\"class\":[{\"type_id\":1,\"type_name\":\"Movie\"},{\"type_id\":2}],\"list\":[" + l + "]}";
    }

    /** Picks the config at path c, then launches HomeActivity and waits for its home. */
    HomeActivity start(String c) throws Exception {
        // Needs u, so srv must have run first.
        Config.find(u + c, 0);
        var a = setupActivity(HomeActivity.class);
        await(() -> a.homeResult != null);
        return a;
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier c) throws Exception {
        // Polls up to 250 times at 20 ms (about 5 s), idling between polls, then asserts again so
        // that a timeout fails the test.
        for (int i = 0; i < 250 && !c.getAsBoolean(); i++, idle()) Thread.sleep(20);
        assertTrue(c.getAsBoolean());
    }

    static String shown(android.view.View v, int i) {
        return "" + ((TextView) ((ViewGroup) v).getChildAt(i)).getText();
    }

    @Test
    public void home() throws Exception {
        // replace("{", ...) puts msg:m1 into every object of the listing, the top-level result
        // included.
        srv(q -> q.equals("/c") ? "{sites:[{key:k,name:N,api:'@h'}]}" : res(7).replace("{", "{msg:m1,"));
        Config.find(u + "c", 0);
        var a = setupActivity(HomeActivity.class);
        var m = new MultiCallback(a, 0);
        // Fed before the server starts, a result with one empty class still gives one type entry.
        m.s(Result.objectFrom("{\"class\":[{}]}"));
        assertEquals(1, a.typeAdapter.getCount());
        s.start();
        await(() -> a.homeResult != null);
        // The seven videos show as the Recommended header, a row of five and a row of two.
        assertEquals("[Recommended, [v0, v1, v2, v3, v4], [v5, v6]]", "" + java.util.stream.IntStream.range(0, 3).mapToObj(i -> shown(a.findViewById(R.id.recycler), i)).toList());
        var d = a.dialogHost.dialog;
        assertEquals(a.getString(2131952303, "N") + " m1", shadowOf((AlertDialog) d.getDialog()).getTitle() + " " + d.message);
        // Later results carry m2, m3, no message, an empty result and null. Afterwards one dialog
        // fragment shows m3, and home holds the header and a two-video row.
        m.s(Result.objectFrom(res(2).replace("{", "{msg:m2,")));
        m.s(Result.objectFrom(res(2).replace("{", "{msg:m3,")));
        m.s(Result.objectFrom(res(2)));
        m.s(new Result());
        m.s(null);
        idle();
        d = a.dialogHost.dialog;
        assertTrue(d.getDialog().isShowing());
        assertEquals("m3", d.message);
        assertSame(a.dialogHost, d.listener);
        assertEquals(List.of(d), a.getFragmentManager().getFragments());
        assertEquals(R.string.home_recommend, a.adapter.getItem(0));
        assertEquals("[v0, v1]", "" + a.adapter.getItem(1));
        assertEquals(2, a.adapter.size());
        // The unnamed class appears with an empty name.
        assertEquals("[Movie, ]", "" + a.typeAdapter.items);
        assertSame(a.homeResult, Cache.instance.result);
        assertEquals("" + a.homeResult, app.setting.SettingsStore.getString("home_recommend_k"));
    }

    @Test
    public void menu() throws Exception {
        // A missing file makes the toast mention it and leaves home with only the header row.
        Config.find("file:/gone", 0);
        var a = setupActivity(HomeActivity.class);
        await(() -> a.adapter.size() == 1);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("gone"));
        a.findViewById(R.id.menu).performClick();
        idle();
        assertTrue(((DialogFragment) a.getFragmentManager().findFragmentByTag("MenuDialog")).getDialog().isShowing());
    }

    /**
     * Clicks entry i of the type list and returns the fragment placed in the page container.
     */
    TypeFragment pick(HomeActivity a, int i) {
        ((ListView) a.findViewById(R.id.type)).performItemClick(null, i, 0);
        idle();
        return (TypeFragment) a.getFragmentManager().findFragmentById(R.id.page);
    }

    @Test
    public void type() throws Exception {
        // Site k uses the list style and site d the default grid. Requests for type 2 get "{}", so
        // that page ends empty.
        srv(q -> q.equals("/c") ? "{sites:[{key:k,api:'@h',style:{type:list}}]}" : q.equals("/d") ? "{sites:[{key:d,api:'@h'}]}" : q.contains("t=2") ? "{}" : res(3));
        s.start();
        var a = start("c");
        var l = pick(a, 0);
        // lists load page 2 while under 5 videos, the rest as the grid scrolls
        await(() -> l.pageLoader.page == 3 && l.adapter.size() == 9);
        // Pages of three put v0 to v2 at indexes 0 to 2 and again at 3 to 5, so index 5 is v2.
        assertEquals("v2", "" + l.adapter.getItem(5));
        var e = pick(a, 1);
        await(() -> e.binding != null && e.binding.progressLayout.getChildAt(1).getVisibility() == 0);
        // An empty type shows its empty state without a message dialog.
        assertNull(a.dialogHost.dialog);
        var g = pick(start("d"), 0);
        // In the grid each page becomes one row of three, so three pages give three rows.
        await(() -> g.pageLoader.page == 3 && g.adapter.size() == 3);
        assertEquals("[v0, v1, v2]", "" + g.adapter.getItem(2));
        // Page 3 of pagecount 3 ends paging, and the refresh spinner is off.
        assertFalse(g.binding.swipeLayout.refreshing || g.pageLoader.hasMore);
        // Selecting config c again makes site k the home.
        start("c");
        assertEquals("k", HomeActivity.getHome().key);
    }

    @Test
    public void collect() throws Exception {
        // Search requests (wd=) return results only for the moon query. Every path under /c
        // returns "{}", so site c never has anything.
        srv(q -> q.equals("/k") ? "{sites:[{key:a,name:A,api:'@a'},{key:b,name:B,api:'@b'},{key:c,api:'@c'}]}" : q.startsWith("/c") || q.contains("wd=") && !q.contains("moon") ? "{}" : res(2));
        s.start();
        var h = start("k");
        h.findViewById(R.id.search).performClick();
        var d = (app.dialog.SearchDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A blank query keeps the dialog open; " moon " closes it and starts CollectActivity.
        for (String q : new String[]{" ", " moon "}) { d.binding.input.setText(q); d.binding.search.performClick(); assertEquals(q.isBlank(), d.isShowing()); }
        var a = buildActivity(CollectActivity.class, shadowOf(h).getNextStartedActivity()).setup().get();
        var p = a.binding.pager.getAdapter();
        var f = (CollectFragment) p.instantiateItem(null, 0);
        ListView t = a.findViewById(R.id.collect);
        // two tabs (site c finds nothing); the grid loads the first site's page 2 as it scrolls
        await(() -> t.getCount() == 2 && f.adapter.size() == 6);
        // Lets the remaining worker results post before the tab labels are read.
        Thread.sleep(300);
        idle();
        assertEquals(java.util.Set.of("A", "B"), java.util.Set.of("" + t.getItemAtPosition(0), "" + t.getItemAtPosition(1)));
        assertNotNull(p.pagerObserver);
        assertFalse(f.pageLoader.hasMore);
    }

    @Test
    public void cinema() throws Exception {
        // The listing holds Alpha with remark EP1 and 'Beta Two'.
        srv(q -> q.equals("/c") ? "{sites:[{key:k,api:'@h'}]}" : res(0).replace("[]", "[{vod_name:Alpha,vod_remarks:EP1},{vod_name:'Beta Two'}]"));
        s.start();
        start("c");
        // Pairs of title and expected match text: an exact title, a prefix that finds "Beta Two",
        // and a title with no match.
        String[] t = {"Alpha", "Alpha\nAlpha", "Beta", "Beta\nBeta Two", "Zed", "Nothing here"};
        for (int i = 0; i < t.length; i += 2) {
            var a = buildActivity(CinemaHomeActivity.class, new Intent().putExtra("title", t[i])).setup().get();
            var e = t[i + 1];
            await(() -> e.equals("" + a.binding.match.getText()));
            // Only the first title goes on to check the full screen state.
            if (i > 0) continue;
            var b = a.binding;
            assertEquals("EP1", "" + b.bangumi.getText());
            assertEquals(8, b.errorLayout.getVisibility());
            assertEquals("[Alpha, Beta Two]", "" + a.vodAdapter.items);
            assertEquals("[" + a.getString(R.string.home) + ", Movie, ]", "" + a.typeAdapter.items);
            assertEquals("home", ((Class) a.typeAdapter.getItem(0)).typeId);
            assertEquals(0, b.typeList.getCheckedItemPosition());
            assertTrue(b.vodList.isFocused());
            assertSame(a.homeResult, Cache.instance.result);
            // Key 15 with an empty result shows the error layout with the empty message and hides
            // the content.
            new MultiCallback(a, 15).s(new Result());
            assertEquals(0, b.errorLayout.getVisibility());
            assertEquals(8, b.contentLayout.getVisibility());
            assertEquals(a.getString(R.string.error_empty), "" + b.errorText.getText());
        }
    }

    @Test
    public void pages() throws Exception {
        srv(q -> q.equals("/c") ? "{sites:[{key:k,api:'@h'}]}" : res(1));
        s.start();
        start("c");
        var a = setupActivity(LocalResourceActivity.class);
        // The first page lists the home's types; clicking the type entry starts nothing, while the
        // page's second child opens NasEditActivity.
        ViewGroup v = a.findViewById(R.id.page), p = (ViewGroup) v.getChildAt(0);
        assertEquals("Movie", shown(p, 0));
        assertEquals(2, p.getChildCount());
        p.getChildAt(0).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        v.getChildAt(1).performClick();
        assertEquals(NasEditActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sort() {
        // The url "a$1#b$2#c$3" gives episodes a, b and c; each click of sort item 0 reverses them
        // and stores the order in history.
        var a = buildActivity(VideoActivity.class, new Intent().putExtra("url", "a$1#b$2#c$3")).setup().get();
        ListView l = a.findViewById(R.id.sort);
        var v = l.getAdapter().getView(0, null, l);
        v.performClick();
        assertTrue(a.history.revSort);
        assertEquals("[c, b, a]", "" + a.episodeAdapter.items);
        v.performClick();
        assertFalse(a.history.revSort);
        assertEquals("[a, b, c]", "" + a.episodeAdapter.items);
    }

    /**
     * Counts invalidateOptionsMenu calls to show when BaseActivity asks for a menu refresh.
     */
    public static class B extends BaseActivity {
        int n;

        public void invalidateOptionsMenu() { n++; }
    }

    @Test
    public void top() {
        // No call has happened by postCreate; the request is posted and arrives once the looper
        // idles.
        var c = buildActivity(B.class).create().start().postCreate(null);
        assertEquals(0, c.get().n);
        idle();
        assertEquals(1, c.get().n);
        c.resume().visible();
        var f = new GridFragment();
        c.get().getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.adapter.addAll(0, java.util.Collections.nCopies(50, 0));
        var g = f.binding.grid;
        g.setSelection(40);
        idle();
        assertEquals(40, g.getSelectedItemPosition());
        g.requestFocus();
        // An ACTION_UP of KEYCODE_BACK on a scrolled grid jumps the selection back to 0 instead of
        // leaving.
        g.dispatchKeyEvent(new android.view.KeyEvent(1, 4));
        idle();
        assertEquals(0, g.getSelectedItemPosition());
    }

    @Test
    public void floating() {
        var c = buildActivity(VideoActivity.class).setup();
        var a = c.get();
        var p = new FrameLayout(a);
        var v = new FloatingView(a);
        p.addView(v);
        int[] n = {0};
        // Counts how often the pending task runs.
        v.pendingTask = () -> n[0]++;
        var h = new FloatingViewHost(v);
        h.show();
        idle();
        var d = (Dialog) v.dialogHolder.content;
        assertTrue(d.isShowing());
        assertNotSame(p, v.getParent());
        var m = a.getResources().getDisplayMetrics();
        var w = d.getWindow().getAttributes();
        // The dialog window is 80% of the display in each dimension, truncated to int.
        assertEquals((int) (m.widthPixels * .8f), w.width);
        assertEquals((int) (m.heightPixels * .8f), w.height);
        assertEquals(1, n[0]);
        // A second show reuses the same dialog and does not run the pending task again.
        h.show();
        idle();
        assertSame(d, v.dialogHolder.content);
        assertEquals(1, n[0]);
        // Once the activity is destroyed, show creates no dialog holder.
        c.destroy();
        v = new FloatingView(a);
        new FloatingViewHost(v).show();
        idle();
        assertNull(v.dialogHolder);
    }
}
