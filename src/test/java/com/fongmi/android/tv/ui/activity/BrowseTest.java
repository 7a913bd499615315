package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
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

import java.util.function.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    HttpServer s;

    @After
    public void end() {
        VodConfig.instance = new VodConfig();
        if (s != null) s.stop(0);
    }

    String srv(Function<String, String> f) throws Exception {
        s = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            var b = f.apply("" + x.getRequestURI()).getBytes();
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        return "http://127.0.0.1:" + s.getAddress().getPort() + "/";
    }

    static String res(int n) {
        String l = "";
        for (int i = 0; i < n; i++) l += (i > 0 ? "," : "") + "{\"vod_name\":\"v" + i + "\"}";
        return "{\"pagecount\":" + n + ",\"class\":[{\"type_name\":\"Movie\"}],\"list\":[" + l + "]}";
    }

    static Site site(String api) {
        var t = new Site();
        t.key = t.api = api;
        VodConfig.instance.sites.add(t);
        return t;
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 250 && !c.getAsBoolean(); i++, idle()) Thread.sleep(20);
        assertTrue(c.getAsBoolean());
    }

    @Test
    public void home() throws Exception {
        var u = srv(q -> res(7));
        VodConfig.instance.home = site(u).key;
        var a = setupActivity(HomeActivity.class);
        var m = new MultiCallback(a, 0);
        m.s(Result.objectFrom("{\"class\":[{}]}"));
        assertEquals(1, a.typeAdapter.getCount());
        s.start();
        await(() -> a.homeResult != null);
        m.s(Result.objectFrom(res(2)));
        m.s(new Result());
        m.s(null);
        assertEquals(R.string.home_recommend, a.adapter.getItem(0));
        assertEquals("[v0, v1]", "" + a.adapter.getItem(1));
        assertEquals(2, a.adapter.size());
        assertEquals("[Movie]", "" + a.typeAdapter.items);
        assertSame(a.homeResult, Cache.instance.result);
        assertEquals("" + a.homeResult, app.setting.SettingsStore.getString("home_recommend_" + u));
    }

    @Test
    public void menu() {
        var a = setupActivity(HomeActivity.class);
        a.findViewById(R.id.menu).performClick();
        idle();
        assertTrue(((DialogFragment) a.getFragmentManager().findFragmentByTag("MenuDialog")).getDialog().isShowing());
    }

    TypeFragment type(String key) {
        var f = new TypeFragment();
        var b = new android.os.Bundle();
        b.putString("key", key);
        b.putBoolean("folder", true);
        f.setArguments(b);
        buildActivity(Activity.class).create().get().getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void type() throws Exception {
        var u = srv(q -> res(3));
        site(u);
        site(u + "g").style = new Style("rect");
        TypeFragment l = type(u), g = type(u + "g");
        l.binding.swipeLayout.setRefreshing(true);
        s.start();
        // lists stop at 5+ videos
        await(() -> l.pageLoader.page == 2 && l.adapter.size() == 6 && g.pageLoader.page == 3 && g.adapter.size() == 3);
        assertEquals("v2", "" + l.adapter.getItem(5));
        assertEquals("[v0, v1, v2]", "" + g.adapter.getItem(2));
        assertFalse(l.binding.swipeLayout.refreshing);
        assertFalse(g.pageLoader.hasMore);
    }

    @Test
    public void collect() throws Exception {
        var h = setupActivity(HomeActivity.class); h.findViewById(R.id.search).performClick();
        var d = (app.dialog.SearchDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (String q : new String[]{" ", " moon "}) { d.binding.input.setText(q); d.binding.search.performClick(); assertEquals(q.isBlank(), d.isShowing()); }
        var u = srv(q -> q.startsWith("/c") || !q.contains("moon") ? "{}" : res(2));
        for (String k : "a b c".split(" ")) site(u + k);
        var a = buildActivity(CollectActivity.class, shadowOf(h).getNextStartedActivity()).create().get();
        int[] n = {0};
        var p = a.binding.pager.getAdapter();
        p.observable.registerObserver(new android.database.DataSetObserver() {
            public void onChanged() { n[0]++; }
        });
        var f = (CollectFragment) p.instantiateItem(null, 0);
        s.start();
        await(() -> n[0] == 2);
        Thread.sleep(300);
        idle();
        assertEquals(2, n[0]);
        assertEquals(4, f.adapter.size());
        assertEquals(2, a.collectAdapter.getCount());
        f.pageLoader.loadMore();
        await(() -> f.adapter.size() == 6);
        assertFalse(f.pageLoader.hasMore);
    }

    @Test
    public void cinema() throws Exception {
        var u = srv(q -> res(3));
        VodConfig.instance.home = site(u).key;
        s.start();
        var a = setupActivity(CinemaHomeActivity.class);
        var b = a.binding;
        await(() -> a.homeResult != null);
        assertEquals(8, b.errorLayout.getVisibility());
        assertEquals("[v0, v1, v2]", "" + a.vodAdapter.items);
        assertEquals("[" + a.getString(R.string.home) + ", Movie]", "" + a.typeAdapter.items);
        assertEquals("home", ((Class) a.typeAdapter.getItem(0)).typeId);
        assertEquals(0, b.typeList.getCheckedItemPosition());
        assertTrue(b.vodList.isFocused());
        assertSame(a.homeResult, Cache.instance.result);
        new MultiCallback(a, 15).s(new Result());
        assertEquals(0, b.errorLayout.getVisibility());
        assertEquals(8, b.contentLayout.getVisibility());
        assertEquals(a.getString(R.string.error_empty), "" + b.errorText.getText());
    }

    @Test
    public void sort() {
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

    public static class B extends BaseActivity {
        int n;

        public void invalidateOptionsMenu() { n++; }
    }

    @Test
    public void top() {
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
        v.pendingTask = () -> n[0]++;
        var h = new FloatingViewHost(v);
        h.show();
        idle();
        var d = (Dialog) v.dialogHolder.content;
        assertTrue(d.isShowing());
        assertNotSame(p, v.getParent());
        var m = a.getResources().getDisplayMetrics();
        var w = d.getWindow().getAttributes();
        assertEquals((int) (m.widthPixels * .8f), w.width);
        assertEquals((int) (m.heightPixels * .8f), w.height);
        assertEquals(1, n[0]);
        h.show();
        idle();
        assertSame(d, v.dialogHolder.content);
        assertEquals(1, n[0]);
        c.destroy();
        v = new FloatingView(a);
        new FloatingViewHost(v).show();
        idle();
        assertNull(v.dialogHolder);
    }
}
